/*
 * Holds one merchant's visit figures: counts and gold amounts for text, video, voice and
 * red-packet channels, plus start and end time strings. Each field is stored and returned
 * unchanged by its accessor pair, with no checks or conversion. toString prints all thirteen
 * fields in declaration order.
 */
package com.melladex.shuaiche.bean;

public class VisitHisBean extends BaseBean {
	/**
	 * An instance never given a merchant_id reads 0, so 0 can't be told apart here from an ID that
	 * was never set.
	 */
	private int merchant_id;

	private int merchant_visits; // 商家当日接入数据

	private int merchant_visits_ppople;// 商家接待在线用户数

	/**
	 * text_visits is an int while video_visits and voice_visits below are Strings, so adding the
	 * channel counts together needs those two parsed first, e.g. Integer.parseInt on "3" gives 3.
	 */
	private int text_visits;

	private double text_visits_gold; // 文本卫星金额

	private String video_visits;

	private double video_visits_gold;// 视频话费金额

	private String voice_visits;

	private double voice_visits_gold;// 语音接待金额

	/**
	 * start_time and end_time are plain strings; this class neither parses them nor checks that
	 * the start comes before the end.
	 */
	private String start_time;
	private String end_time;
	private int red_packet_visits;// 红包接待
	private double red_packet_gold;// 红包接待金额

	public int getMerchant_id() {
		return merchant_id;
	}

	public void setMerchant_id(int merchant_id) {
		this.merchant_id = merchant_id;
	}

	public int getMerchant_visits() {
		return merchant_visits;
	}

	public void setMerchant_visits(int merchant_visits) {
		this.merchant_visits = merchant_visits;
	}

	public int getMerchant_visits_ppople() {
		return merchant_visits_ppople;
	}

	public void setMerchant_visits_ppople(int merchant_visits_ppople) {
		this.merchant_visits_ppople = merchant_visits_ppople;
	}

	public int getText_visits() {
		return text_visits;
	}

	public void setText_visits(int text_visits) {
		this.text_visits = text_visits;
	}

	public double getText_visits_gold() {
		return text_visits_gold;
	}

	public void setText_visits_gold(double text_visits_gold) {
		this.text_visits_gold = text_visits_gold;
	}

	/**
	 * Returns the count as the stored string, possibly null, not as a number.
	 */
	public String getVideo_visits() {
		return video_visits;
	}

	public void setVideo_visits(String video_visits) {
		this.video_visits = video_visits;
	}

	public double getVideo_visits_gold() {
		return video_visits_gold;
	}

	public void setVideo_visits_gold(double video_visits_gold) {
		this.video_visits_gold = video_visits_gold;
	}

	public String getVoice_visits() {
		return voice_visits;
	}

	public void setVoice_visits(String voice_visits) {
		this.voice_visits = voice_visits;
	}

	public double getVoice_visits_gold() {
		return voice_visits_gold;
	}

	public void setVoice_visits_gold(double voice_visits_gold) {
		this.voice_visits_gold = voice_visits_gold;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public int getRed_packet_visits() {
		return red_packet_visits;
	}

	public void setRed_packet_visits(int red_packet_visits) {
		this.red_packet_visits = red_packet_visits;
	}

	public double getRed_packet_gold() {
		return red_packet_gold;
	}

	public void setRed_packet_gold(double red_packet_gold) {
		this.red_packet_gold = red_packet_gold;
	}

	private static final long serialVersionUID = 1898524L;

	/**
	 * Concatenates every field; the two string counts and the times print as null when unset, and
	 * the numbers as 0 or 0.0.
	 */
	@Override
	public String toString() {
		return "VisitHisBean [merchant_id=" + merchant_id + ", merchant_visits=" + merchant_visits + ", merchant_visits_ppople=" + merchant_visits_ppople + ", text_visits="
				+ text_visits + ", text_visits_gold=" + text_visits_gold + ", video_visits=" + video_visits + ", video_visits_gold=" + video_visits_gold
				+ ", voice_visits=" + voice_visits + ", voice_visits_gold=" + voice_visits_gold + ", start_time=" + start_time + ", end_time=" + end_time
				+ ", red_packet_visits=" + red_packet_visits + ", red_packet_gold=" + red_packet_gold + "]";
	}

}
