/*
 * Address record with getters only. MyAddressAdapter shows its name, phone, address parts and
 * default mark, and passes the whole bean to the edit screen.
 */
package com.melladex.shuaiche.bean;

/**
 * 收货地址。Passed whole through Intent extras, hence Serializable through BaseBean.
 */
public class AddressBean extends BaseBean {

	/**
	 * A fixed serial version keeps serialized extras readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 20103L;
	private int id;// 地址ID
	private String name;// 收货人
	private String phone;// 收货人电话
	private String address;// 详细地址
	private String province;// 省
	private String city;// 市
	private String area;// 区/县
	private String province_id;// 省ID
	private String city_id;// 市ID
	private String area_id;// 区/县ID
	/** 是否默认地址 (1:默认) */
	private int is_default;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return address;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getArea() {
		return area;
	}

	public String getProvince_id() {
		return province_id;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getArea_id() {
		return area_id;
	}

	public int getIs_default() {
		return is_default;
	}

}
