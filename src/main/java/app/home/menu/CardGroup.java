/*
 * Titled group of cards: one expandable header with its children.
 */
package app.home.menu;

import java.util.ArrayList;

public class CardGroup {
    public ArrayList<CardItem> items;
    public String title;
}
