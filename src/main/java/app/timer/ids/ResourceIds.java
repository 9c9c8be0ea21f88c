/*
 * Holds three public constant int arrays whose entries are listed in ascending order, written as
 * literal numbers rather than named references.
 */
package app.timer.ids;

public final class ResourceIds {

    public static final int[] radiusCardViewAttrs = new int[] {
            2130903881,
            2130903882,
            2130903883,
            2130903884,

    };
    public static final int[] roundImageViewAttrs = new int[] {
            2130903264,
            2130903876,

    };
    public static final int[] maxHeightRecyclerViewAttrs = new int[] {
            2130903743,

    };
}
