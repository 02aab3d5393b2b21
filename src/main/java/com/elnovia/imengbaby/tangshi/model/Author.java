/*
 * Plain author record filled field by field by AuthorDao.getAuthor from one AuthorCursor row.
 * Callers read the name, its pinyin and zhuyin forms, the photo and the description through
 * getters.
 */
package com.elnovia.imengbaby.tangshi.model;

public final class Author {
	private long id;
	private String name;
	private String namePinyin;
	private String nameZhuyin;
	private String authorCode;
	private String summary;
	private String photo;
	private String desc;

	public String getName() {
		return name;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameZhuyin() {
		return nameZhuyin;
	}

	/**
	 * Returns the value stored by setNamePinyin.
	 */
	public String getPinyin() {
		return namePinyin;
	}

	public void setNamePinyin(String namePinyin) {
		this.namePinyin = namePinyin;
	}

	public String getPhoto() {
		return photo;
	}

	public void setNameZhuyin(String nameZhuyin) {
		this.nameZhuyin = nameZhuyin;
	}

	public String getDesc() {
		return desc;
	}

	public void setAuthorCode(String authorCode) {
		this.authorCode = authorCode;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
