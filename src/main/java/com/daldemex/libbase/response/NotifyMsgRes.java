/*
 * Holds a string id and an integer type, each read and written through plain getters and setters
 * with no checks.
 */
package com.daldemex.libbase.response;

public class NotifyMsgRes  {

    private String _id;
    private int type;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
