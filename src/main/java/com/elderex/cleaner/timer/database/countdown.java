/*
 * Persisted countdown record managed by LitePal and marked Serializable. Its fields are private
 * with no accessors here. Defaults are sentinels: "NULL" for strings and -1 or -2 for numbers.
 */
package com.elderex.cleaner.timer.database;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class countdown extends LitePalSupport implements Serializable {

    ///计时器id
    private int id;

    ///标题
    private String title = "NULL";

    ///描述
    private String mark = "NULL";

    ///闹钟类型
    private int alarmType = -1;

    ///闹钟时间字符串
    private String alarmTime_str = "NULL";

    ///创建时间
    private long createTime = -2;

    ///结束时间
    private long endTime = -2;

    ///是否完成
    private int isFinish = -1;

    ///背景地址
    private String picture = "NULL";

    ///类型
    private String type = "NULL";

    //背景透明度
    private double alpha = -1;
}
