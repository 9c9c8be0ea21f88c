/*
 * Holds a fixed array of attribute resource ids in a set order; the values are not interpreted
 * here.
 */
package app.ui.attrs;

/**
 * 一组属性资源 id
 */
public final class ThemeAttrs {

    public static final int[] attributeIds = {2130903427, 2130903691, 2130903692, 2130903859, 2130903860, 2130903861, 2130903862,
            2130903863, 2130903864, 2130903865, 2130903866, 2130903867, 2130903868, 2130903869, 2130903870, 2130903871};
}
