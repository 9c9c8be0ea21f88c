/*
 * Serializable data record for one countdown entry, with public mutable fields and no behaviour.
 * Most fields start at -2 or the text NULL. isPassed starts at 0, which CountdownAdapter shows as
 * not yet passed.
 */
package app.globals;

import java.io.Serializable;

public class CountdownItem implements Serializable {
    public String category = "NULL";
    public String title;
    public long reminderTime = -2;
    public boolean finished = false;
    public long deadline = -2;
    public boolean pinned = false;
    public int degree = -2;
    public int isPassed = 0;
    public int dayCount = -2;
    public int sortIndex = -2;
    public String remark = "NULL";
    public int repeatType = -2;
    public String colorTag = "NULL";
    public String iconName = "NULL";
    public String coverPath = "NULL";
    public int id = 0;
    public String createdBy = "NULL";
    public String updatedBy = "NULL";
    public String extraNote = "NULL";
    public long timestamp;
    public int style;
    public boolean highlighted;
}
