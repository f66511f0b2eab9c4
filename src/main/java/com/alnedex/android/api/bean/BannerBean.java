/*
 * Holds one banner entry: an image reference, a link and an int link type. It is filled through
 * the empty constructor and setters, and the getters return those values unchanged.
 */
package com.alnedex.android.api.bean;

public class BannerBean {
	
    private String banner_image;
	private int link_type;
	private String link;
	
	public BannerBean(){
		super();
	}
	
	
	public String getBanner_image() {
		return banner_image;
	}
	public String getLink() {
		return link;
	}
	public int getLink_type() {
		return link_type;
	}
	public void setBanner_image(String banner_image) {
		this.banner_image = banner_image;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public void setLink_type(int link_type) {
		this.link_type = link_type;
	}
		
	
	
	
}
