/*
 * Models one user, including personal and merchant verification data, as an ORMLite-persisted
 * record: each field marked @DatabaseField maps to a column, and id is the primary key. Each field
 * has a plain getter and setter that store and return values unchanged, with no validation or
 * conversion. Instances come from the implicit no-argument constructor, so ints, floats and
 * doubles start at 0, booleans at false and Strings at null until they are set or loaded. toString
 * builds a one-line text dump for inspection.
 */
package com.melladex.shuaiche.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 用户类
 * 
 */
public class UserBean extends BaseBean {

	private static final long serialVersionUID = 1312L;

	/** id */
	@DatabaseField(id = true)
	private int id;
	@DatabaseField
	private String phone;
	@DatabaseField
	private String password;
	/** 昵称 (用于首页显示) */
	@DatabaseField
	private String name;
	/** 头像 */
	@DatabaseField
	private String header;
	/**
	 * jifen is a double, so fractional values are kept; an instance never given one reads 0.0.
	 */
	@DatabaseField
	private double jifen;
	/** 认证状态(0:未申请,1:表示待审核,2:表示审核通过,3:表示审核失败) */
	@DatabaseField
	private int selef_status;
	/** 认证审核失败原因 */
	@DatabaseField
	private String selef_resion;
	/** 个人认证时需要填写的昵称 */
	@DatabaseField
	private String selef_name;
	/** 用户类型 */
	@DatabaseField
	private String selef_type;
	/** 认证后填写的真实姓名 */
	@DatabaseField
	private String selef_real_name;
	/** 个人认证时头像地址 */
	@DatabaseField
	private String selef_image;
	/** 注册时间 */
	@DatabaseField
	private String create_time;
	/** 认证状态(0:未申请,1:表示待审核,2:表示审核通过,3:表示审核失败) */
	@DatabaseField
	private int mer_status;
	/** 认证审核失败原因 */
	@DatabaseField
	private String mer_resion;
	/** 商家名称 (商家点评列表上显示) */
	@DatabaseField
	private String mer_name;
	/** 商家电话 */
	@DatabaseField
	private String mer_phone;
	/** 商主业务联系人电话(仅商家) */
	@DatabaseField
	private String mer_contact;
	/** 商家所在省份 */
	@DatabaseField
	private String mer_province;
	/** 商家所在省份ID */
	@DatabaseField
	private String mer_province_id;
	/** 商家所在城市 */
	@DatabaseField
	private String mer_city;
	/** 商家所在城市ID */
	@DatabaseField
	private String mer_city_id;
	/** 商家所在城市(区县) */
	@DatabaseField
	private String mer_area;
	/** 商家所在城市(区县)ID */
	@DatabaseField
	private String mer_area_id;
	/**
	 * mer_addr is stored as one free-form string, apart from the province, city and area names and
	 * IDs above it.
	 */
	@DatabaseField
	private String mer_addr;
	/** 主营业务 */
	@DatabaseField
	private String mer_main_type;
	/** 主营业务ID */
	@DatabaseField
	private String mer_main_type_ids;
	/** 管理分类 */
	@DatabaseField
	private String mer_manage_type;
	/** 管理分类ID */
	@DatabaseField
	private String mer_manage_type_ids;
	/** 是否推荐车商 */
	@DatabaseField
	private int mer_is_jian;
	/** 是否派单员(0不是,1是) */
	@DatabaseField
	private int mer_is_xin;
	/** 是否注册一条街车商(0未添加,1已添加) */
	@DatabaseField
	private int mer_is_zhu;
	/** 商家星级,0为默认,1~5分别为1,2,3,4,5星 */
	@DatabaseField
	private float mer_star;
	/** 商家简介 */
	@DatabaseField
	private String mer_bak;
	/** 商家logo */
	@DatabaseField
	private String mer_logo;
	/** 商家图片,图片之间以逗号分隔 */
	@DatabaseField
	private String mer_images;
	 /** 登陆状态 */
	@DatabaseField
    private boolean login_state;
	/**
	 * login_state is persisted like the profile fields, so a value set here lasts only once the
	 * record is saved through ORMLite; a fresh instance reads false.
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
	/**
	 * Supplies the primary key: id is declared with id = true rather than as a generated id, so
	 * ORMLite takes the key from this value, and a user never given one is stored under 0.
	 */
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
	/**
	 * Returns the raw status int; nothing here limits it to the documented codes, so a stored 5
	 * comes back as 5.
	 */
	public int getSelef_status() {
		return selef_status;
	}
	public void setSelef_status(int selef_status) {
		this.selef_status = selef_status;
	}
	/**
	 * The failure reason is free text kept whatever the status holds; no setter here clears it
	 * when a status changes.
	 */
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
	/**
	 * create_time is kept as a String, so no date parsing or format checking happens in this
	 * class.
	 */
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	/**
	 * Works like selef_status: the raw int comes back unchanged, and an instance never loaded
	 * reads 0, the first listed code.
	 */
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
	/**
	 * mer_phone and mer_contact are separate columns, both plain strings with no format check.
	 */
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
	/**
	 * Writes mer_province_id; its name begins setmer, not setMer like the other setters.
	 */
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
	/**
	 * The ids fields are single strings kept beside their display names; this class neither splits
	 * them nor checks them against mer_main_type or mer_manage_type.
	 */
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
	/**
	 * mer_is_jian, mer_is_xin and mer_is_zhu are ints, not booleans, so any int is stored, not
	 * only the documented 0 and 1.
	 */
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
	/**
	 * mer_star is a float and takes any value, fractions and numbers outside the documented star
	 * range included.
	 */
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
	/**
	 * Returns the joined string as stored; no splitting happens here.
	 */
	public String getMer_images() {
		return mer_images;
	}
	public void setMer_images(String mer_images) {
		this.mer_images = mer_images;
	}
	
	/**
	 * Built by plain string concatenation, so null fields print as the text null, and jifen and
	 * mer_star print in Java's default number format, such as 4.0 for a star value of 4.
	 */
	@Override
	public String toString() {
		// Lists the persisted fields by name, the password left out, so a new field appears in this
		// text only once it is added here.
		return "UserBean [id=" + id + ", phone=" + phone + ", name=" + name + ", header=" + header + ", jifen=" + jifen
				+ ", selef_status=" + selef_status + ", selef_resion=" + selef_resion + ", selef_name=" + selef_name + ", selef_type=" + selef_type
				+ ", selef_real_name=" + selef_real_name + ", selef_image=" + selef_image + ", create_time=" + create_time + ", mer_status=" + mer_status
				+ ", mer_resion=" + mer_resion + ", mer_name=" + mer_name + ", mer_phone=" + mer_phone + ", mer_contact=" + mer_contact + ", mer_province="
				+ mer_province + ", mer_province_id=" + mer_province_id + ", mer_city=" + mer_city + ", mer_city_id=" + mer_city_id + ", mer_area=" + mer_area
				+ ", mer_area_id=" + mer_area_id + ", mer_addr=" + mer_addr + ", mer_main_type=" + mer_main_type + ", mer_main_type_ids=" + mer_main_type_ids
				+ ", mer_manage_type=" + mer_manage_type + ", mer_manage_type_ids=" + mer_manage_type_ids + ", mer_is_jian=" + mer_is_jian + ", mer_is_xin="
				+ mer_is_xin + ", mer_is_zhu=" + mer_is_zhu + ", mer_star=" + mer_star + ", mer_bak=" + mer_bak + ", mer_logo=" + mer_logo + ", mer_images="
				+ mer_images + "]";
	}
	
	
}
