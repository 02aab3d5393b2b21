/*
 * Poem columns usable for sorting, named exactly as their column names.
 */
package com.elnovia.imengbaby.tangshi.dao;

public enum PoemSortColumn {
	poem_name,
	poem_name_pinyin,
	poem_author_name;
}
