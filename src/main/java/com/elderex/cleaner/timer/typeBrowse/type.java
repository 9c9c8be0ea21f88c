package com.elderex.cleaner.timer.typeBrowse;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal-persisted task type; createTime is its id, which tasks and hobbies store as their type.
 */
public class type extends LitePalSupport {

    ///标题
    public String title;

    ///任务数
    public int count;

    ///创建时间
    private String createTime;

    ///是否选中，不存入数据库
    private transient boolean check;

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * check is transient, so a type loaded from the database always starts unchecked.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
