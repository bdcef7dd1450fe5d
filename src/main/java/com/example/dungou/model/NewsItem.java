package com.example.dungou.model;

/**
 * Plain holder for one news entry. The setters setTime and setImgUrl fill publishTime and
 * imageUrl, so their names differ from the matching getters.
 */
public class NewsItem {
	private String newsId;
	private String title;
	private String content;
	private String publishTime;
	private String imageUrl;

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImgUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
