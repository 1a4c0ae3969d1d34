/*
 * Holds one article entry with an id, title, cover image address, publish time and h5link. Four
 * static factories each build a new instance filled with fixed sample values through the public
 * setters, the same path a caller would take.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

public class HDInfo {
	
	/**
	 * article_id is a long, so an unset id reads 0.
	 */
	private long article_id;
	private String article_title; 
	private String article_img_src;  //封面地址
	/**
	 * publish_time is display text, not a timestamp; the factories store month, day and time with
	 * no year, and nothing here parses it.
	 */
	private String publish_time; //发布时间
	private String h5link;
	
	public HDInfo() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public long getArticle_id() {
		return article_id;
	}

	public String getArticle_img_src() {
		return article_img_src;
	}

	public String getArticle_title() {
		return article_title;
	}

	public String getH5link() {
		return h5link;
	}

	public String getPublish_time() {
		return publish_time;
	}

	public void setArticle_id(long article_id) {
		this.article_id = article_id;
	}

	public void setArticle_img_src(String article_img_src) {
		this.article_img_src = article_img_src;
	}

	public void setArticle_title(String article_title) {
		this.article_title = article_title;
	}

	public void setH5link(String h5link) {
		this.h5link = h5link;
	}

	public void setPublish_time(String publish_time) {
		this.publish_time = publish_time;
	}

	/**
	 * Returns a fresh instance on every call, so a caller may change it without affecting other
	 * results.
	 */
	public static HDInfo newInstance(){
		HDInfo hdInfo = new HDInfo();
		// All four factories set article_id to the same 1000, so the id alone cannot tell their
		// results apart.
		hdInfo.setArticle_id(1000);
		hdInfo.setPublish_time("12月5日 16:25");
		hdInfo.setArticle_title("王者荣耀至尊永恒，征战峡谷谁与争锋");
		hdInfo.setArticle_img_src("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1529669887285&di=6a55357d16bea880c9f4db65ccc78c12&imgtype=jpg&src=http%3A%2F%2Fimg3.imgtn.bdimg.com%2Fit%2Fu%3D1699945703%2C1144502780%26fm%3D214%26gp%3D0.jpg");
		hdInfo.setH5link("http://m.lbwan.com/news/2912.html");
		return hdInfo;
	}

	/**
	 * Same steps as newInstance; only the time, title, image address and link strings differ.
	 */
	public static HDInfo newInstance1(){
		HDInfo hdInfo = new HDInfo();
		hdInfo.setArticle_id(1000);
		hdInfo.setPublish_time("1月5日 11:29");
		hdInfo.setArticle_title("想要我的宝藏，去大海里寻找吧，来自最后一代海贼王");
		hdInfo.setArticle_img_src("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1529669927485&di=e15dad96d6c9639a1d5e800ee2dc4c6c&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F016ef457ba616f0000018c1b96a27c.jpg");
		hdInfo.setH5link("http://m.lbwan.com/post/index");
		return hdInfo;
	}

	/**
	 * Same steps again with its own set of strings and the shared id 1000.
	 */
	public static HDInfo newInstance2(){
		HDInfo hdInfo = new HDInfo();
		hdInfo.setArticle_id(1000);
		hdInfo.setPublish_time("2月5日 06:28");
		hdInfo.setArticle_title("SOLO对战，布丁果冻舔一舔，南昌火者通一通");
		hdInfo.setArticle_img_src("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1529669947468&di=ad80eb8fcc6d3e0acee857c01b12dca3&imgtype=0&src=http%3A%2F%2Fimg5q.duitang.com%2Fuploads%2Fitem%2F201506%2F04%2F20150604122519_fLHRj.jpeg");
		hdInfo.setH5link("http://m.4399.com");
		return hdInfo;
	}

	/**
	 * Last of the four factories, built the same way as the others.
	 */
	public static HDInfo newInstance3(){
		HDInfo hdInfo = new HDInfo();
		hdInfo.setArticle_id(1000);
		hdInfo.setPublish_time("1月3日 16:11");
		hdInfo.setArticle_title("晋级赛场等你来战，全脂奶粉专治不服");
		hdInfo.setArticle_img_src("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1529669973080&di=c639f8c5f4e38cac19893c470ecc61ac&imgtype=0&src=http%3A%2F%2Fp1.gexing.com%2FG1%2FM00%2F96%2FA9%2FrBACFFSqbHTA623MAA0KamWGgz8537.jpg");
		hdInfo.setH5link("https://www.renrenche.com");
		return hdInfo;
	}


	
}
