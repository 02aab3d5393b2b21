/*
 * Constants named exactly after the two sortable author columns.
 */
package com.elnovia.imengbaby.tangshi.dao;

public enum AuthorSortColumn {
	poem_author_name,
	poem_author_name_pinyin;
}
