/*
 * Mutable, Serializable record for one account that joins personal profile fields, a selef_ group,
 * a larger mer_ group with region, business-type, flag and image fields, and a login_state flag.
 * Each field has a plain getter and setter with no validation or conversion, so values come back
 * exactly as set and unset ones read as null, 0, 0.0 or false. Nothing ties fields to each other,
 * so related values must be kept in step by the caller. toString renders the fields as a single
 * line for logging.
 */
package com.melladex.shuaiche.bean;

public class CarShopDetailBean extends BaseBean {
	
	/**
	 * Numeric key that reads as 0 until set, so a 0 here cannot be told apart from a missing id.
	 */
	private int id;
	private String phone;
	/**
	 * Left out of toString, but as a non-transient field it is still part of the serialized form.
	 */
	private String password;
	private String name;
	private String header;
	/**
	 * Fractional amount kept as a double, with no rounding on set or get.
	 */
	private double jifen;
	/**
	 * Unchecked integer code; any int is accepted and an unset value reads as 0.
	 */
	private int selef_status;
	private String selef_resion;
	private String selef_name;
	private String selef_type;
	private String selef_real_name;
	private String selef_image;
	/**
	 * Timestamp kept as raw text; nothing in this class parses, formats or compares it.
	 */
	private String create_time;
	/**
	 * Same shape as selef_status: an unchecked int code that defaults to 0.
	 */
	private int mer_status;
	private String mer_resion;
	private String mer_name;
	private String mer_phone;/**商家电话*/
	private String mer_contact;/**联系人*/
	private String mer_province;/**商家所在省*/
	/**
	 * Each region id sits beside its display name as a separate String; setting one never updates
	 * the other, so a name and its id must be set together.
	 */
	private String mer_province_id;/**商家所在省id*/
	private String mer_city;/**商家所在市*/
	private String mer_city_id;/**商家所在市id*/
	private String mer_area;/**商家所在区*/
	private String mer_area_id;/**商家所在区id*/
	private String mer_addr;/**商家地址*/
	private String mer_main_type;/**商家主营业务类型*/
	/**
	 * Holds the ids for mer_main_type as one String; like the region pairs, text and ids are not
	 * linked, and the ids are not split or checked here.
	 */
	private String mer_main_type_ids;/**商家主营业务类型ids*/
	private String mer_manage_type;/**商家管理业务类型*/
	private String mer_manage_type_ids;/**商家管理业务类型ids*/
	/**
	 * The three mer_is_ flags are ints rather than booleans, so callers test them against numeric
	 * codes, and an unset flag reads as 0.
	 */
	private int mer_is_jian;/**是否一站式加盟店*/
	private int mer_is_xin;/**是否信息点*/
	private int mer_is_zhu;/**是否主机厂*/
	/**
	 * Rating held as a float with no clamping, so any float, including a negative one, is stored
	 * as given.
	 */
	private float mer_star;
	private String mer_bak;
	private String mer_logo;/**商家logo*/
	/**
	 * The whole image list travels as one String; this class does no splitting or parsing of it.
	 */
	private String mer_images;/**商家图片列表数据*/
	
	/**
	 * Held on the bean itself and false until set; it is one of the two fields that toString
	 * skips.
	 */
	private boolean login_state;/**登录状态标识*/
	
	/**
	 * Boolean getter uses the is- prefix, so JavaBeans introspection reports the property as
	 * login_state.
	 */
	public boolean isLogin_state() {
		return login_state;
	}
	public void setLogin_state(boolean login_state) {
		this.login_state = login_state;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public double getJifen() {
		return jifen;
	}
	public void setJifen(double jifen) {
		this.jifen = jifen;
	}
	public int getSelef_status() {
		return selef_status;
	}
	public void setSelef_status(int selef_status) {
		this.selef_status = selef_status;
	}
	public String getSelef_resion() {
		return selef_resion;
	}
	public void setSelef_resion(String selef_resion) {
		this.selef_resion = selef_resion;
	}
	public String getSelef_name() {
		return selef_name;
	}
	public void setSelef_name(String selef_name) {
		this.selef_name = selef_name;
	}
	public String getSelef_type() {
		return selef_type;
	}
	public void setSelef_type(String selef_type) {
		this.selef_type = selef_type;
	}
	public String getSelef_real_name() {
		return selef_real_name;
	}
	public void setSelef_real_name(String selef_real_name) {
		this.selef_real_name = selef_real_name;
	}
	public String getSelef_image() {
		return selef_image;
	}
	public void setSelef_image(String self_image) {
		this.selef_image = self_image;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public int getMer_status() {
		return mer_status;
	}
	public void setMer_status(int mer_status) {
		this.mer_status = mer_status;
	}
	public String getMer_resion() {
		return mer_resion;
	}
	public void setMer_resion(String mer_resion) {
		this.mer_resion = mer_resion;
	}
	public String getMer_name() {
		return mer_name;
	}
	public void setMer_name(String mer_name) {
		this.mer_name = mer_name;
	}
	public String getMer_phone() {
		return mer_phone;
	}
	public void setMer_phone(String mer_phone) {
		this.mer_phone = mer_phone;
	}
	public String getMer_contact() {
		return mer_contact;
	}
	public void setMer_contact(String mer_contact) {
		this.mer_contact = mer_contact;
	}
	public String getMer_province() {
		return mer_province;
	}
	public void setMer_province(String mer_province) {
		this.mer_province = mer_province;
	}
	
	public String getMer_province_id() {
		return mer_province_id;
	}
	public void setmer_province_id(String mer_province_id) {
		this.mer_province_id = mer_province_id;
	}
	public String getMer_city() {
		return mer_city;
	}
	public void setMer_city(String mer_city) {
		this.mer_city = mer_city;
	}
	
	public String getMer_city_id() {
		return mer_city_id;
	}
	public void setMer_city_id(String mer_city_id) {
		this.mer_city_id = mer_city_id;
	}
	public String getMer_area() {
		return mer_area;
	}
	public void setMer_area(String mer_area) {
		this.mer_area = mer_area;
	}
	
	public String getMer_area_id() {
		return mer_area_id;
	}
	public void setMer_area_id(String mer_area_id) {
		this.mer_area_id = mer_area_id;
	}
	public String getMer_addr() {
		return mer_addr;
	}
	public void setMer_addr(String mer_addr) {
		this.mer_addr = mer_addr;
	}
	public String getMer_main_type() {
		return mer_main_type;
	}
	public void setMer_main_type(String mer_main_type) {
		this.mer_main_type = mer_main_type;
	}
	
	public String getMer_main_type_ids() {
		return mer_main_type_ids;
	}
	public void setMer_main_type_ids(String mer_main_type_ids) {
		this.mer_main_type_ids = mer_main_type_ids;
	}
	public String getMer_manage_type() {
		return mer_manage_type;
	}
	public void setMer_manage_type(String mer_manage_type) {
		this.mer_manage_type = mer_manage_type;
	}
	public String getMer_manage_type_ids() {
		return mer_manage_type_ids;
	}
	public void setMer_manage_type_ids(String mer_manage_type_ids) {
		this.mer_manage_type_ids = mer_manage_type_ids;
	}
	
	
	public int getMer_is_jian() {
		return mer_is_jian;
	}
	public void setMer_is_jian(int mer_is_jian) {
		this.mer_is_jian = mer_is_jian;
	}
	public int getMer_is_xin() {
		return mer_is_xin;
	}
	public void setMer_is_xin(int mer_is_xin) {
		this.mer_is_xin = mer_is_xin;
	}
	public int getMer_is_zhu() {
		return mer_is_zhu;
	}
	public void setMer_is_zhu(int mer_is_zhu) {
		this.mer_is_zhu = mer_is_zhu;
	}
	public float getMer_star() {
		return mer_star;
	}
	public void setMer_star(float mer_star) {
		this.mer_star = mer_star;
	}
	public String getMer_bak() {
		return mer_bak;
	}
	public void setMer_bak(String mer_bak) {
		this.mer_bak = mer_bak;
	}
	public String getMer_logo() {
		return mer_logo;
	}
	public void setMer_logo(String mer_logo) {
		this.mer_logo = mer_logo;
	}
	
	public String getMer_images() {
		return mer_images;
	}
	public void setMer_images(String mer_images) {
		this.mer_images = mer_images;
	}
	/**
	 * One-line dump of every field but the password, in declaration order. String concatenation
	 * prints unset object fields as "null".
	 */
	@Override
	public String toString() {
		// Besides the password, login_state is also omitted. Unset primitives print their
		// defaults, e.g. jifen as 0.0 and mer_is_jian as 0, while unset Strings print as null.
		return "UserBean [id=" + id + ", phone=" + phone
				+ ", name=" + name + ", header=" + header
				+ ", jifen=" + jifen + ", selef_status=" + selef_status
				+ ", selef_resion=" + selef_resion + ", selef_name="
				+ selef_name + ", selef_type=" + selef_type
				+ ", selef_real_name=" + selef_real_name + ", selef_image="
				+ selef_image + ", create_time=" + create_time
				+ ", mer_status=" + mer_status + ", mer_resion=" + mer_resion
				+ ", mer_name=" + mer_name + ", mer_phone=" + mer_phone
				+ ", mer_contact=" + mer_contact + ", mer_province="
				+ mer_province + ", mer_province_id=" + mer_province_id
				+ ", mer_city=" + mer_city + ", mer_city_id=" + mer_city_id
				+ ", mer_area=" + mer_area + ", mer_area_id=" + mer_area_id
				+ ", mer_addr=" + mer_addr + ", mer_main_type=" + mer_main_type
				+ ", mer_main_type_ids=" + mer_main_type_ids
				+ ", mer_manage_type=" + mer_manage_type
				+ ", mer_manage_type_ids=" + mer_manage_type_ids
				+ ", mer_is_jian=" + mer_is_jian + ", mer_is_xin=" + mer_is_xin
				+ ", mer_is_zhu=" + mer_is_zhu + ", mer_star=" + mer_star
				+ ", mer_bak=" + mer_bak + ", mer_logo=" + mer_logo
				+ ", mer_images=" + mer_images + "]";
	}
	
	
	
}
