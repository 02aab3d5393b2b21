/*
 * Loads one author by name through PoemDbHelper and copies the current row of the returned
 * AuthorCursor into a new Author, closing the cursor before returning.
 */
package com.elnovia.imengbaby.tangshi.dao;

import com.elnovia.imengbaby.tangshi.model.Author;

public final class AuthorDao {
	private PoemDbHelper database;

	public AuthorDao(PoemDbHelper database) {
		this.database = database;
	}

	public Author getAuthor(String authorName) {
		AuthorCursor cursor = database.queryAuthorByName(authorName);

		// The cursor is read without being moved, so queryAuthorByName must return it already
		// positioned on a row or the getters throw.
		Author author = new Author();
		author.setId(cursor.getId());
		author.setAuthorCode(cursor.getAuthorCode());
		author.setName(cursor.getPoemAuthorName());
		author.setNamePinyin(cursor.getPoemAuthorNamePinyin());
		author.setNameZhuyin(cursor.getPoemAuthorNameZhuyin());
		author.setSummary(cursor.getAuthorSummary());
		author.setDesc(cursor.getAuthorDesc());
		author.setPhoto(cursor.getPhoto());

		cursor.close();

		return author;
	}
}
