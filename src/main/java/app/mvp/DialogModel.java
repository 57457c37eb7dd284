/*
 * Mutable description of an ALERT or PROGRESS dialog. Unless set, cancelable is true, duration is
 * -1, level is 0 and text is null.
 */
package app.mvp;

public class DialogModel {
    public enum Kind {  ALERT, PROGRESS }

    public DialogModel(Kind kind) {
        this.kind = kind;
    }

    public DialogModel(Kind kind, int level) {
        this.kind = kind;
        this.level = level;
    }

    public Kind kind;

    public String text;

    public int code;

    public boolean cancelable = true;

    public int duration = -1;

    public int level;
}
