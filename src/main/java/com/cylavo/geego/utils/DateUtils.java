/*
 * Parses, formats and compares date strings, mostly in the "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss"
 * patterns, and turns timestamps into relative labels such as just now, minutes or hours ago,
 * today or yesterday. Most methods build a fresh SimpleDateFormat per call, while getDateFormat
 * keeps one per thread for IsToday and IsYesterday. The relative-label methods compare against
 * System.currentTimeMillis and read templates from the Context's resources, replacing a "%{1}"
 * placeholder with a number. Parse failures usually become a default return value (0, null, an
 * empty string or the input), though some methods let exceptions escape.
 */
package com.cylavo.geego.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.cylavo.geego.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {


    /**
     * Per-thread cache for getDateFormat, because a SimpleDateFormat is not safe to share across
     * threads. Each thread fills it on its first call.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal =  new ThreadLocal<SimpleDateFormat>();

    /**
     * 获取某天的时间
     */
    public static String getDay(int i,String format) {
        // Shifts today by i calendar days in the default time zone, so i = -1 gives yesterday and
        // i = 1 gives tomorrow.
        Calendar   c   =   Calendar.getInstance();
        c.add(Calendar.DATE,   i);
        Date   d   =  c.getTime();
        String day = DateToString(d,format);
        return day;
    }
    public static String DateToString(Date d,String format) {
        SimpleDateFormat s = new SimpleDateFormat(format);
        String temp = s.format(d);
        return temp;
    }

    /**
     *  转换成long类型
     */
    public static  long convert2long(String time,String format) {
        try {
            // Null or empty input and unparseable text both yield 0. Only ParseException is
            // caught.
            if (!StringUtils.isEmpty(time)) {
                SimpleDateFormat sf = new SimpleDateFormat(format);
                Date date = sf.parse(time);
                return date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 日期加一个月
     */
    public static String getMonthAgo(String time) {

        //设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //创建日历对象
        Calendar cal =  Calendar.getInstance();
        // If parsing fails, the calendar keeps the current time, so the result is one month after
        // today. Adding a month clamps the day, so day 31 moved into a 30-day month becomes day
        // 30.
        try {
            cal.setTime(sdf.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.add(Calendar.MONTH, 1);
        return sdf.format(cal.getTime());
    }

    public static long stringToLong(String strTime, String formatType)
    {
        Date date = stringToDate(strTime, formatType); // 将日期字符串转成日期格式

        // stringToDate returns null when parsing fails, which maps to 0 here.
        if (date == null)
        {
            return 0;
        }
        else
        {
            return dateToLong(date);
        }

    }

    /**
     * 方法用途: 讲日期转成长整型<br>
     * 实现步骤: 返回日期的毫秒数.<br>
     *
     * @return long
     */
    public static long dateToLong(Date date)
    {
        return date.getTime();

    }



    /**
     * 获取日期字符串
     */
    public static String getDayInterval(String strTime,
                                        Context context) {
        try {
            // IsToday and IsYesterday parse only the leading yyyy-MM-dd and ignore trailing text.
            // A full "yyyy-MM-dd HH:mm:ss" string therefore works here, and that full form is what
            // getMMddTime needs.
            if (IsToday(strTime))
                return "今天";
            else if (IsYesterday(strTime))
                return "昨天";
            else
                return getMMddTime(strTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when IsToday or IsYesterday throws ParseException, in which case the input
        // comes back unchanged.
        return strTime;
    }

    /**
     * 获取MM-dd
     */
    public static String getMMddTime(String createdAt) {
        // getYY returns the current year, not the year of createdAt, so the comparison below asks
        // whether the date falls in this year.
        String formatStrB =getYY(createdAt);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdAt, new ParsePosition(
                0));

        // For the same year, substring(5) drops the "yyyy-" prefix and leaves "MM-dd"; other years
        // keep the full "yyyy-MM-dd". A createdAt that fails to parse gives a null date and throws
        // NullPointerException here.
        if (formatStrB.equals(sdf.format(date.getTime()).substring(0, 4))) {
            return sdf
                    .format(date.getTime())
                    .substring(5, sdf.format(date.getTime()).length());

        } else {
            return sdf.format(date.getTime());

        }

    }

    /**
     * 获取当前年份yyyy
     */
    public static String getYY(String createdAt) {
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdAt, new ParsePosition(
                0));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


        // Returns today's four-digit year, read from the clock.
        String formatString = getToDay("yyyy");

        return formatString;
    }

    /**
     * 判断是否是当天日期
     *
     * @throws ParseException
     */
    public static boolean IsToday(String StringData) throws ParseException {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = getDateFormat().parse(StringData);
        cal.setTime(date);

        // Matching year and day-of-year means the same calendar day in the default time zone. The
        // parsed date's time part plays no role.
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是昨天
     *
     * @throws ParseException
     */
    public static boolean IsYesterday(String StringData) throws ParseException {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = getDateFormat().parse(StringData);
        cal.setTime(date);

        // A diffDay of -1 means the parsed day is the day before today within the same year.
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);
            if (diffDay == -1) {
                return true;
            }
        }

        return false;
    }

    public static SimpleDateFormat getDateFormat(){
        // Created once per thread and reused on that thread's later calls.
        if(null == DateLocal.get()){
            DateLocal.set( new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    public static String getTime(String strs) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String Newstr = null;
        // A blank or unparseable string returns null.
        if (!TextUtils.isEmpty(strs)){
            try {
                Date data = sdf.parse(strs);
                // 超过一天时原样返回传入的时间
                String str = strs;
                // Elapsed milliseconds from the given time to now. Under a minute gives "刚刚",
                // under an hour whole minutes, and under a day whole hours; for example, 150
                // minutes (9000000 ms) gives "2小时前". Exactly one hour falls to the else branch and
                // returns null. A future time is negative and reads as "刚刚", and more than a day
                // returns the input string.
                long time = new Date().getTime() - data.getTime();
                if (time < 60000)
                    str = "刚刚";
                else if (time < 1000 * 60 * 60)
                    str = time / 1000 / 60 + "分钟前";

                else if (time > 1000 * 60 * 60) {
                    if (time < 1000 * 60 * 60 * 24)
                        str = time / 1000 / 60 / 60 + "小时前";

                }
                else
                    return Newstr;
                Newstr = str;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return Newstr;
    }

    public static  String getTimeIntervalMessageStation(long lastTime ,String createdAt, Context context) {

        long nowTime = System.currentTimeMillis();

        Date dNowTime = new Date(nowTime); // 创建一个日期对象

        int hour = dNowTime.getHours(); // 获取24小时时

        int minute = dNowTime.getMinutes(); // 获取分钟

        int ss = dNowTime.getSeconds(); // 获取秒

        // Today's midnight is found by subtracting the hours, minutes and seconds already elapsed
        // today. For example, at 09:30:15 that is (9*60+30)*60+15 = 34215 s, or 34215000 ms before
        // now.
        long diffNowHMS = (((hour * 60) + minute) * 60 + ss) * 1000; // 今天已过去的毫秒数

        long nowMillons = nowTime - diffNowHMS;
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdAt, new ParsePosition(
                0));
        Date now = new Date();
        // Age is measured from createdAt, while the text returned past one hour is formatted from
        // lastTime.
        long between = (now.getTime() - date.getTime());
        //计算分
        if (between / 1000 < 60) {
            return "刚刚";
        }else if (between / (60 * 1000) < 60) {
            // From 1 to 59 whole minutes, the template's "%{1}" becomes the minute count; for
            // example, 125000 ms gives 2.
            return  context.getResources().getString(R.string.L3002T2).replace("%{1}", String.valueOf(between / (60 * 1000)));
        } else {
            // A lastTime at or after today's midnight shows only "HH:mm"; earlier values show
            // "yyyy-MM-dd".
            if (lastTime >= nowMillons) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String finalDate = sdf.format(lastTime);
                return finalDate;
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String finalDate = sdf.format(lastTime);
                return finalDate;
            }
        }
    }

    /**
     * 获取相对时间描述，如“2个小时前”
     *
     * @param createdAt 时间字符串，格式须为 yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeInterval(String createdAt, Context context,String timeFormat) {
        try {
            //          取得的时间转换为日期
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdAt, new ParsePosition(
                    0));
            //            当前的时间与服务器的时间间隔毫秒数
            Date now = new Date();
            // Anything under a minute, including future times with a negative difference, shows
            // the minute template with 1.
            long between = (now.getTime() - date.getTime());
            if (between / 1000 < 60) {
                return context.getResources().getString(R.string.L3002T2).replace("%{1}", "1");
            } else if (between / (60 * 1000) < 60) {
                return context.getResources().getString(R.string.L3002T2).replace("%{1}", String.valueOf(between / (60 * 1000)));
            } else if (between / (60 * 60 * 1000) < 24) {
                SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
                String formatString = getToDay("MM-dd");

                // Between 1 and 24 hours, this compares createdAt's characters 5 to 10 ("MM-dd")
                // with today's date. The hour template is used only when createdAt falls on
                // today's date; otherwise the bare "MM-dd" is shown, for example three hours after
                // a post made late the previous night.
                if (createdAt.substring(5, 10).equals(formatString)) {

                    return context.getResources().getString(R.string.L3002T3).replace("%{1}", String.valueOf(between / (60 * 60 * 1000)));

                } else {
                    return createdAt.substring(5, 10);
                }
            }
            else {
                SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
                String finalDate = sdf.format(date.getTime());
                String formatString = getToDay("yyyy");

                // The year check reads the first four formatted characters, so it matches only
                // when timeFormat starts with "yyyy". For example, "yyyy-MM-dd HH:mm" for a date
                // in the current year returns "MM-dd HH:mm".
                if (finalDate.substring(0, 4).equals(formatString)) {
                    return finalDate.substring(5, finalDate.length());
                } else {
                    return finalDate;
                }
            }
        }catch (Exception e){
            //获取日期异常时原样返回
        }
        // Any failure returns createdAt unchanged, including a string too short for substring or
        // one that does not parse (a null date throws and is caught).
        return  createdAt;
    }


    /**
     * 获取相对时间描述
     */
    public static String getTimeInterval2(String createdAt, Context context,String timeFormat) {
        // Uses the same thresholds and output as getTimeInterval: the minute template below an
        // hour, the hour template or "MM-dd" below a day, and timeFormat output beyond that. Any
        // exception returns createdAt.
        try{
            //   取得的时间转换为日期
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdAt, new ParsePosition(
                    0));
            //            当前的时间与服务器的时间间隔毫秒数
            Date now = new Date();
            long between = (now.getTime() - date.getTime());

            if (between / 1000 < 60) {
                return context.getResources().getString(R.string.L3002T2).replace("%{1}", "1");
            } else if (between / (60 * 1000) < 60) {
                return context.getResources().getString(R.string.L3002T2).replace("%{1}", String.valueOf(between / (60 * 1000)));
            } else if (between / (60 * 60 * 1000) < 24) {
                SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
                String finalDate = getToDay("MM-dd");
                if (createdAt.substring(5, 10).equals(finalDate)) {
                    return context.getResources().getString(R.string.L3002T3).replace("%{1}", String.valueOf(between / (60 * 60 * 1000)));
                } else {
                    return createdAt.substring(5, 10);
                }
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
                String finalDate = sdf.format(date.getTime());
                String formatString = getToDay("yyyy");

                if (finalDate.substring(0, 4).equals(formatString)) {
                    return finalDate.substring(5, finalDate.length());
                } else {
                    return finalDate;
                }
            }
     } catch (Exception ex){}
        return createdAt;
    }

    /*
	 * 处理T 模式的日期
	 */
    public static String dealDateFormat(String oldDateStr) {
        // Parses a "yyyy-MM-dd'T'HH:mm:ss" string and round-trips it through Date.toString() with
        // an English locale to get a Date back. It then reformats the result as "yyyy-MM-dd
        // HH:mm:ss". A parse failure yields the empty string.
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date d1 = df1.parse(oldDateStr);
            DateFormat df2 = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
            Date d2 = df2.parse(d1.toString());
            SimpleDateFormat df3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return df3.format(d2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDateStr(Date date, String str) {
        String format = str;
        // A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss".
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        //设置字符串的日期格式
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String nowDate = dateFormat.format(date);
        return nowDate;
    }



    /*
    * 判断时间前后
    * */
    public static int getTimeCompareSize(String startTime, String endTime) {
        //注意：SimpleDateFormat构造函数的样式要与传入时间字符串的样式（yyyy-MM-dd HH:mm）相匹配
        int i = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date1 = df.parse(startTime);
            Date date2 = df.parse(endTime);

            // Returns 1 when endTime is earlier than startTime, 2 when they are equal and 3 when
            // it is later. If either string fails to parse as "yyyy-MM-dd HH:mm", it returns 0.
            if (date2.getTime()<date1.getTime()){
                i = 1;        //大于
            }else if (date2.getTime()==date1.getTime()){
                i = 2;  //相等
            }else if (date2.getTime()>date1.getTime()){
                i = 3;  //小于
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 获取时间间隔
     * EndTime - nowTime
     * */
    public static String getSurpPlsTime(String nowTime, String EndTime) {
        String hour = null;
        //求出距离的 时间间隔
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = df.parse(nowTime);
            Date date2 = df.parse(EndTime);
            // Whole seconds from nowTime to EndTime. A parse failure returns null.
            long diff = (date2.getTime() - date1.getTime()) / 1000;//做差，单位秒
            long day = diff / (24 * 60 * 60);
            long hour2 = diff % (24 * 60 * 60) / (60 * 60);

            long minute = diff % (60 * 60) / 60;
            long second = diff % 60 / 60;
            System.out.println(day + "天" + hour2 + "小时" + minute + "分" + second + "秒");
            // Total whole hours, counted as days times 24 plus the leftover hours, with minutes
            // discarded; for example, 93784 s is 1 day and 2 hours, giving "26".
            hour = String.valueOf(day*24+hour2);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hour;
    }
    /**
     * 方法用途: 获取日期所在时区的日期，例如北京为东8区<br>
     * 实现步骤: 返回时区日期<br>
     *
     * @return String 返回类型
     */
    public static String getEast8Time()
    {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Formats now in the zone named by getCurrentTimeZone's short display name, then parses it
        // back with the same formatter, which drops seconds. It then reformats in the default zone
        // as "yyyy-MM-dd HH:mm". TimeZone.getTimeZone falls back to GMT when the name is not a
        // recognised ID.
        TimeZone gmtTime = TimeZone.getTimeZone(getCurrentTimeZone());
        dfs.setTimeZone(gmtTime);
        Date date = new Date();
        try
        {
            return ConverToStringTime(dfs.parse(dfs.format(date)));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 方法用途: 将String类型时间转成Date类型<br>
     * 实现步骤: 返回Date<br>
     *
     * @return Date
     */
    public static Date stringToDate(String strTime, String formatType)
    {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try
        {
            // Returns null when parsing fails; the ParseException is only printed.
            date = formatter.parse(strTime);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date;
    }
    /**
     *
     * 方法用途: 转换日期所在时区<br>
     * 实现步骤: 返回时区日期<br>
     *
     * @param date  时间
     * @param TimeZoneid 时区代码  如 "GMT"
     * @param tzone 时区
     * @return Date 返回类型
     */
    public static Date changeTimeZone(Date date,String TimeZoneid,TimeZone tzone)
    {
        TimeZone tzbj = TimeZone.getTimeZone(TimeZoneid);
        Date afterchange=null;
        if (date!=null)
        {
            // Shifts the instant by the difference in raw offsets, ignoring daylight saving. For
            // example, with tzone at UTC and TimeZoneid at GMT+8, 8 hours are subtracted. A null
            // date returns null.
            int difftime=tzbj.getRawOffset()-tzone.getRawOffset();
            afterchange=new Date(date.getTime()-difftime);
        }
        return afterchange;
    }
    /**
     *
     * 方法用途: 获取时区日期<br>
     * 实现步骤: 返回时区日期<br>
     */
    public static String getEast8Time(Date date)
    {
        // Same zone round-trip as the no-argument getEast8Time, applied to the given date.
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TimeZone gmtTime = TimeZone.getTimeZone(getCurrentTimeZone());
        dfs.setTimeZone(gmtTime);
        try
        {
            return ConverToStringTime(dfs.parse(dfs.format(date)));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 方法用途: 获取时区日期<br>
     * 实现步骤: 返回时区日期<br>
     *
     * @return String 返回类型
     */
    public static String getEast8Time(Date date,String dateFormat)
    {
        // Uses dateFormat both for the zone round-trip and for the final output.
        SimpleDateFormat dfs = new SimpleDateFormat(dateFormat);
        TimeZone gmtTime = TimeZone.getTimeZone(getCurrentTimeZone());
        dfs.setTimeZone(gmtTime);
        try
        {
            return ConverToStringTime(dfs.parse(dfs.format(date)),dateFormat);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 方法用途: 获取日期所在时区的日期<br>
     * 实现步骤: 返回时区日期<br>
     *
     * @return String 返回类型
     */
    public static String getTimeZoneTime(String dateFormat)
    {
        // The final output always uses ConverToStringTime's fixed "yyyy-MM-dd HH:mm"; dateFormat
        // only shapes the round-trip.
        SimpleDateFormat dfs = new SimpleDateFormat(dateFormat);
        TimeZone gmtTime = TimeZone.getTimeZone(getCurrentTimeZone());
        dfs.setTimeZone(gmtTime);
        Date date = new Date();
        try
        {
            return ConverToStringTime(dfs.parse(dfs.format(date)));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 方法用途: 获取当前的时区<br>
     * 实现步骤: 返回时区显示名称<br>
     *
     * @return String 返回类型
     */
    public static String getCurrentTimeZone()
    {
        TimeZone tz = TimeZone.getDefault();
        // Returns the short, non-daylight display name of the default zone. The getEast8Time
        // methods and getTimeZoneTime pass this display string to TimeZone.getTimeZone.
        return tz.getDisplayName(false, TimeZone.SHORT);

    }

    /**
     * 方法用途: 获取当前的时区<br>
     * 实现步骤: 返回时区TimeZone<br>
     *
     * @return TimeZone 返回类型
     */
    public static TimeZone getCurrentTimeZoneTZ()
    {
        TimeZone tz = TimeZone.getDefault();
        return tz;

    }

    /**
     *
     * 方法用途: 日期以及天数相加<br>
     * 实现步骤: 相加<br>
     *
     * @return String 返回类型
     */
    public static String addDate(String date, int day)
    {
        String day_j = "";
        try
        {
            Date d = ConverToDate(date);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(d);
            // Field 5 is Calendar.DATE, so this adds the given number of days and rolls over
            // months and years. An unparseable date leaves the empty string.
            gc.add(5, day);
            day_j = ConverToString(gc.getTime());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return day_j;
    }

    /**
     *
     * 方法用途: 获取今天的日期(yyyy-MM-dd)<br>
     * 实现步骤: 获取<br>
     *
     * @return String 返回类型
     */
    public static String getToDay()
    {
        String format = "yyyy-MM-dd";

        SimpleDateFormat simpledateformat = new SimpleDateFormat(format);

        Date date = new Date(System.currentTimeMillis());
        return simpledateformat.format(date);

    }

    public static String getToDay(String format)
    {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(format);

        Date date = new Date(System.currentTimeMillis());
        // Formats the current clock time with the caller's pattern; getYY passes "yyyy" and
        // getTimeInterval passes "MM-dd".
        return simpledateformat.format(date);

    }

    /**
     *
     * 方法用途: 日期转字符串<br>
     * 实现步骤: 转换<br>
     *
     * @return String 返回类型
     */
    public static String ConverToString(Date paramDate)
    {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat1.format(paramDate);
    }

    /**
     * 方法用途: 日期转字符串(带时分)<br>
     * 实现步骤: 转换<br>
     *
     * @return String 返回类型
     */
    public static String ConverToStringTime(Date paramDate)
    {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat1.format(paramDate);
    }


    public static String ConverToStringTimes(Date paramDate)
    {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat1.format(paramDate);
    }

    /**
     * 方法用途: 日期转字符串(自定义格式)<br>
     * 实现步骤: 转换<br>
     *
     * @return String 返回类型
     */
    public static String ConverToStringTime(Date paramDate,String dateStyle)
    {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(dateStyle);
        return simpleDateFormat1.format(paramDate);
    }

    /**
     *
     * 方法用途: 字符转日期<br>
     * 实现步骤: 转换<br>
     *
     * @return Date
     * @throws Exception
     */
    public static Date ConverToDate(String paramString) throws Exception
    {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");

        // Unlike stringToDate, this lets parse failures propagate to the caller.
        Date date = (simpledateformat.parse(paramString));
        return date;
    }


    /* 格式yyyy-MM-dd HH:mm
     * 进行一个大小的比较 如果 当前时间早于 newTime 返回为true
     */
    public static boolean compareDate(String newTime){

        // Stays false if newTime fails to parse.
        boolean result = false;


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm"); //年-月-日 时-分

        try {

            long nowTime =System.currentTimeMillis();



            // Formatting now and parsing it back drops seconds and milliseconds. A newTime equal
            // to the current minute therefore returns false, because before is strict.
            String nowTime2 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(nowTime);


            Date dd1 = formatter.parse(nowTime2);

            //newTime 比当前时间晚 返回true
            Date dd2 = formatter.parse(newTime);
            result = dd1.before(dd2);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;

    }


    public static long surplusDate(String curTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        long betweenDays = 0;
        try {

            Date now = new Date();
            Date date = df.parse(curTime);
            String today = df.format(now);
            Date todayDate = df.parse(today);

            if(date != null && todayDate != null){
                // Both dates sit at midnight in the default zone, so dividing by one day's
                // milliseconds counts whole days from today to curTime, negative for past dates.
                // For example, three days ahead gives 3, and any exception leaves 0.
                long time1 = (date.getTime() - todayDate.getTime()) / (1000 * 60 * 60 * 24);
               betweenDays = time1;
            }
        } catch (Exception e) {

        }
        return betweenDays;
    }


}
