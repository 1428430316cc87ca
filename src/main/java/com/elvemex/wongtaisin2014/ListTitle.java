/*
 * Plain holder for one list row: a number and two titles shown as text, plus img, which
 * ListTitleAdapter parses as an integer and treats 1 as showing the star icon.
 */
package com.elvemex.wongtaisin2014;

public class ListTitle {

    public String number;
    public String title;
    public String title1;
    public String img;

    public ListTitle() {
        super();
    }

    public ListTitle(String number, String title, String title1, String img) {
        super();
        this.number = number;
        this.title = title;
        this.title1 = title1;
        this.img = img;
    }
}
