/*
 * Loads one poem by its code through PoemDbHelper and copies all fourteen columns of the returned
 * PoemCursor row into a new Poem. The cursor is closed after copying, so the returned Poem holds
 * the values rather than any live database reference.
 */
package com.elnovia.imengbaby.tangshi.dao;

import com.elnovia.imengbaby.tangshi.model.Poem;

public final class PoemDao {
	private PoemDbHelper database;

	public PoemDao(PoemDbHelper database) {
		this.database = database;
	}

	public Poem getPoem(String poemCode) {
		PoemCursor cursor = database.queryPoemByCode(poemCode);

		// The row is read without moveToFirst, so queryPoemByCode must return the cursor already
		// on a row; otherwise the getters throw.
		Poem poem = new Poem();
		poem.setId(cursor.getId());
		poem.setCode(cursor.getPoemCode());
		poem.setName(cursor.getPoemName());
		poem.setNamePinyin(cursor.getPoemNamePinyin());
		poem.setNameZhuyin(cursor.getPoemNameZhuyin());
		poem.setAuthorCode(cursor.getPoemAuthorCode());
		poem.setAuthorName(cursor.getPoemAuthorName());
		poem.setAuthorNamePinyin(cursor.getPoemAuthorNamePinyin());
		poem.setType(cursor.getPoemType());
		poem.setContent(cursor.getPoemContent());
		poem.setContentZhuyin(cursor.getPoemContentZhuyin());
		poem.setAnnotation(cursor.getAnnotation());
		poem.setPicPath(cursor.getPicPath());
		poem.setTranslation(cursor.getTranslation());

		cursor.close();

		return poem;
	}
}
