/*
 * Holds a list of CropBean entries behind a plain getter and setter, adding nothing beyond what
 * BaseBean provides.
 */
package com.melladex.shuaiche.bean.crop;

import com.melladex.shuaiche.bean.BaseBean;

import java.util.List;

public class CropBeanListBean extends BaseBean {

	private static final long serialVersionUID = 1123131L;
	private List<CropBean> listCrop;
	
	public List<CropBean> getListCrop() {
		return listCrop;
	}
	public void setListCrop(List<CropBean> listCrop) {
		this.listCrop = listCrop;
	}
	
	
}
