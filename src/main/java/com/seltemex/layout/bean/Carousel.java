/*
 * Holds one carousel entry as five string fields, all null until a setter runs; the setters take
 * camelCase parameters but store into the underscore-named fields.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Carousel entity.
 */

public class Carousel {

	// Fields

	private String carousel_id;
	private String carousel_name;
	private String carousel_link;
	private String carousel_image;
	private String carousel_pid;

	// Constructors

	/** default constructor */
	public Carousel() {
		// The block never runs, since Boolean.FALSE unboxes to false, yet the constructor's
		// bytecode still references AntilazyLoad; the same guard appears in every constructor
		// here.
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public String getCarousel_id() {
		return carousel_id;
	}

	public String getCarousel_image() {
		return carousel_image;
	}

	public String getCarousel_link() {
		return carousel_link;
	}

	public String getCarousel_name() {
		return carousel_name;
	}

	public String getCarousel_pid() {
		return carousel_pid;
	}

	public void setCarousel_id(String carouselId) {
		carousel_id = carouselId;
	}

	public void setCarousel_image(String carouselImage) {
		carousel_image = carouselImage;
	}

	public void setCarousel_link(String carouselLink) {
		carousel_link = carouselLink;
	}

	public void setCarousel_name(String carouselName) {
		carousel_name = carouselName;
	}

	public void setCarousel_pid(String carouselPid) {
		carousel_pid = carouselPid;
	}
	
	
	


}
