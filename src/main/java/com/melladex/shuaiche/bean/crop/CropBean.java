/*
 * Mutable holder for the saved path of a cropped image, with a getter, a setter and nothing else.
 */
package com.melladex.shuaiche.bean.crop;

import com.melladex.shuaiche.bean.BaseBean;

/**
 * 裁剪后的图片: image is the path of the saved file.
 */
public class CropBean extends BaseBean {

	private static final long serialVersionUID = 1123132L;
	private String image;// 图片路径

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

}
