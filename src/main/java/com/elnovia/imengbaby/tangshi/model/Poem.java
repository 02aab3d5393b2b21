/*
 * Plain poem record holding the fourteen columns PoemDao.getPoem copies from one PoemCursor row:
 * id, code, names with pinyin and zhuyin forms, type, author code, name and pinyin, content and
 * its zhuyin form, translation, annotation and picture path. Setters store values without any
 * check, so nulls from the cursor pass through unchanged to callers.
 */
package com.elnovia.imengbaby.tangshi.model;

public final class Poem {
	private long id;
	/**
	 * The poem_code value, which PoemDao.getPoem uses as the lookup key and PoemQuery.isFavorite
	 * uses to check favorites.
	 */
	private String code;
	private String name;
	private String namePinyin;
	/**
	 * Taken from the poem_type column.
	 */
	private String type;
	private String authorName;
	private String authorCode;
	private String authorNamePinyin;
	/**
	 * Poem text as stored in the poem_content column.
	 */
	private String content;
	/**
	 * Zhuyin form of the content, read from poem_content_zhuyin.
	 */
	private String contentZhuyin;
	private String nameZhuyin;
	private String translation;
	private String annotation;
	/**
	 * Read from the pic_path column.
	 */
	private String picPath;

	public String getCode() {
		return code;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNamePinyin() {
		return namePinyin;
	}

	public void setNamePinyin(String namePinyin) {
		this.namePinyin = namePinyin;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public String getAuthorCode() {
		return authorCode;
	}

	public void setAuthorCode(String authorCode) {
		this.authorCode = authorCode;
	}

	public String getAuthorNamePinyin() {
		return authorNamePinyin;
	}

	public void setAuthorNamePinyin(String authorNamePinyin) {
		this.authorNamePinyin = authorNamePinyin;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAnnotation() {
		return annotation;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setAnnotation(String annotation) {
		this.annotation = annotation;
	}

	public String getNameZhuyin() {
		return nameZhuyin;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getContentZhuyin() {
		return contentZhuyin;
	}

	public void setNameZhuyin(String nameZhuyin) {
		this.nameZhuyin = nameZhuyin;
	}

	public void setContentZhuyin(String contentZhuyin) {
		this.contentZhuyin = contentZhuyin;
	}
}
