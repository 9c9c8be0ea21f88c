/*
 * Persisted task record managed by LitePal, with a title, place, note, deadline, alarm, points,
 * label, pin state, repeat rule and sub-items, each behind a plain getter and setter. Unlike the
 * other two records, it does not implement Serializable. Defaults are sentinels, "NULL" for
 * strings and -1 or -2 for numbers. Here alarmType starts at -2, whereas hobby starts it at -1.
 */
package com.elderex.cleaner.timer.database;

import org.litepal.crud.LitePalSupport;

public class task_db extends LitePalSupport {

    ///记录id
    private int id;

    ///标题
    private String title = "NULL";

    ///地点
    private String place = "NULL";

    ///备注
    private String mark = "NULL";

    ///截止时间
    private long endTime = -2;

    ///截止日期字符串
    private String endTime_str = "NULL";

    ///闹钟类型
    private int alarmType = -2;

    ///闹钟时间字符串
    private String alarmTime_str = "NULL";

    ///完成后获得积分
    private int degree = -2;

    ///标签id
    private String type = "NULL";

    ///创建时间
    private long createTime = -2;

    ///是否完成
    private int isFinish = -1;

    ///置顶状态
    private int top = -1;

    ///重复类型
    private int repeatType = -2;

    ///重复详情
    private String list_repeat = "NULL";

    ///工作日或自定义日期
    private String array_day = "NULL";

    ///存放所有item
    private String subList = "NULL";

    ///label名字
    private String type_name = "NULL";


    public String getAlarmTime_str() {
        return alarmTime_str;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getArray_day() {
        return array_day;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDegree() {
        return degree;
    }

    /**
     * Deadline as a long. Its string form in endTime_str is stored separately and is not derived
     * from this value.
     */
    public long getEndTime() {
        return endTime;
    }

    public String getEndTime_str() {
        return endTime_str;
    }

    public int getId() {
        return id;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public String getList_repeat() {
        return list_repeat;
    }

    public String getMark() {
        return mark;
    }

    public String getPlace() {
        return place;
    }

    public int getRepeatType() {
        return repeatType;
    }

    /**
     * All sub-items are held in this one string, and nothing here parses it.
     */
    public String getSubList() {
        return subList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Pin state as an int, -1 until set.
     */
    public int getTop() {
        return top;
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
     * Working days or custom dates, stored as one string with no format check.
     */
    public void setArray_day(String array_day) {
        this.array_day = array_day;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * -2 until set, which keeps it distinct from a real 0.
     */
    public void setDegree(int degree) {
        this.degree = degree;
    }

    /**
     * Changing the deadline here leaves endTime_str as it was, so both must be set to keep them
     * matching.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEndTime_str(String endTime_str) {
        this.endTime_str = endTime_str;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setList_repeat(String list_repeat) {
        this.list_repeat = list_repeat;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setSubList(String subList) {
        this.subList = subList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    /**
     * Sets the label id only. The matching name goes through setType_name.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
