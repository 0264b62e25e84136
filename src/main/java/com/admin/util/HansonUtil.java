/*
 * Converts between Unix timestamps in seconds and formatted date strings using Joda-Time in the
 * JVM default time zone. Each converter returns null for blank input and passes the input back
 * unchanged if it already has the target form, judged only by whether it contains "-". getNow
 * gives the current time as epoch seconds.
 */
package com.admin.util;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HansonUtil {
	
	/**
	 * 将时间戳转为指定格式的时间字符串
	 * @param time
	 * @return
	 */
	public static String convertTime2String(String time){
		if (StringUtils.isBlank(time)) {
			return null;
		}
		if (time.indexOf("-")>-1) {
			// A negative timestamp such as "-5" also contains "-" and comes back unchanged.
			return time;
		}
		// Seconds are scaled to milliseconds; with the default zone set to UTC, "0" gives
		// "1970-01-01 00:00:00". Input with other non-digits throws NumberFormatException.
		DateTime dateTime = new DateTime(Long.parseLong(time)*1000);
		return dateTime.toString("yyyy-MM-dd HH:mm:ss");
	}
	
	/**
	 * 将时间字符串转为时间戳
	 * @param time
	 * @return
	 */
	public static String convertString2Time(String time){
		if (StringUtils.isBlank(time)) {
			return null;
		}
		if (time.indexOf("-")<0) {
			return time;
		}
		DateTimeFormatter pattern = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
		// Text that does not fully match the pattern makes parse throw IllegalArgumentException.
		DateTime dateTime = DateTime.parse(time,pattern);
		// Millisecond precision is dropped by integer division.
		return String.valueOf(dateTime.getMillis()/1000);
	}
	
	/**
	 * 将时间戳转为指定格式的时间字符串
	 * @param time
	 * @return
	 */
	public static String convertDate2String(String time){
		if (StringUtils.isBlank(time)) {
			return null;
		}
		if (time.indexOf("-")>-1) {
			return time;
		}
		DateTime dateTime = new DateTime(Long.parseLong(time)*1000);
		return dateTime.toString("yyyy-MM-dd");
	}
	
	/**
	 * 将时间字符串转为时间戳
	 * @param time
	 * @return
	 */
	public static String convertString2Date(String time){
		if (StringUtils.isBlank(time)) {
			return null;
		}
		if (time.indexOf("-")<0) {
			return time;
		}
		DateTimeFormatter pattern = DateTimeFormat.forPattern("yyyy-MM-dd");
		DateTime dateTime = DateTime.parse(time,pattern);
		// The parsed date is midnight at the start of that day in the default zone.
		return String.valueOf(dateTime.getMillis()/1000);
	}
	
	/**
	 * 返回当前时间
	 * @return
	 */
	public static String getNow(){
		DateTime dateTime = new DateTime();
		long millis = dateTime.getMillis();
		long currentTime = millis/1000;
		return String.valueOf(currentTime);
	}

}
