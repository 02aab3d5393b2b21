/*
 * Sort keys for poem queries; PoemQuery.getPoemList passes poem_name_pinyin.
 */
package com.elnovia.imengbaby.tangshi.dao;

public enum PoemSortOrder {
	poem_name,
	poem_name_pinyin, poem_author_name, poem_author_name_pinyin;
}
