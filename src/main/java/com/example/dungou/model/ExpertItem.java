package com.example.dungou.model;

/**
 * Plain holder for one expert row, as parsed by ExpertListTask. All fields are strings, including
 * price, which goes unconverted into the order URL.
 */
public class ExpertItem {
	private String id;
	private String name;
	private String price;
	private String resume;
	private String headUrl;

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

	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
}
