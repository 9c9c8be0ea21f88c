/*
 * Persisted habit record managed by LitePal and marked Serializable. It holds a title, note,
 * alarm, daily progress, repeat rule, picture, label and opacity, each behind a plain getter and
 * setter that stores or returns the value unchanged. Unset fields keep sentinel defaults rather
 * than null or zero, "NULL" for strings and -1 or -2 for numbers, so 0 can be a real stored value.
 */
package com.elderex.cleaner.timer.database;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class hobby extends LitePalSupport implements Serializable {

    ///记录id
    private int id;

    ///标题
    private String title = "NULL";

    ///描述
    private String mark = "NULL";

    ///闹钟类型
    private int alarmType = -1;

    ///闹钟时间字符串
    private String alarmTime_str = "NULL";

    ///完成进度
    private int day_finish = -2;

    ///目标进度
    private int day_todo = -2;

    ///创建时间
    private long createTime = -2;

    ///是否完成
    private int isFinish = -1;

    ///重复类型
    private int repeatType = -2;

    ///重复详情
    private String list_repeat = "NULL";

    ///图片id
    private String picture = "NULL";

    ///所属标签id
    private String type = "NULL";

    ///标签名
    private String type_name = "NULL";

    ///自动显示今日记录
    private int auto_show_record = -1;

    ///透明度
    private double alpha = -1;

    public String getAlarmTime_str() {
        return alarmTime_str;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public double getAlpha() {
        return alpha;
    }

    public int getAuto_show_record() {
        return auto_show_record;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Days done, -2 until set. Check for negatives before pairing it with getDay_todo, because the
     * default pair -2 and -2 would give a ratio of 1.
     */
    public int getDay_finish() {
        return day_finish;
    }

    public int getDay_todo() {
        return day_todo;
    }

    public int getId() {
        return id;
    }

    public int getIsFinish() {
        return isFinish;
    }

    /**
     * Repeat details are kept as one string, and no format is checked here.
     */
    public String getList_repeat() {
        return list_repeat;
    }

    public String getMark() {
        return mark;
    }

    public String getPicture() {
        return picture;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setAlarmTime_str(String alarmTime_str) {
        this.alarmTime_str = alarmTime_str;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * -1 until set. The value is stored without clamping to any range.
     */
    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public void setAuto_show_record(int auto_show_record) {
        this.auto_show_record = auto_show_record;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDay_finish(int day_finish) {
        this.day_finish = day_finish;
    }

    /**
     * Target days. Nothing checks this value against the done count.
     */
    public void setDay_todo(int day_todo) {
        this.day_todo = day_todo;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores any int. The default of -1 differs from both 0 and 1.
     */
    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setList_repeat(String list_repeat) {
        this.list_repeat = list_repeat;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Label name, kept apart from the label id in type. Setting one does not update the other.
     */
    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
