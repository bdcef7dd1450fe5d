package com.example.dungou.model;

/**
 * Plain holder for one downloadable source. Price stays a string and is passed as is to the
 * payment page. freeFlag defaults to 0 when never set, which SourceOrderTask treats as paid.
 */
public class SourceItem {
	private String id;
	private String name;
	private String price;
	private String author;
	private String brief;
	private int freeFlag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	/** 0 为付费资源，1 为免费资源 */
	public int getFreeFlag() {
		return freeFlag;
	}

	public void setFreeFlag(int freeFlag) {
		this.freeFlag = freeFlag;
	}
}
