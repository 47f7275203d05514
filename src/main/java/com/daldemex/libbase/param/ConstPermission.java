package com.daldemex.libbase.param;

import com.blankj.utilcode.constant.PermissionConstants;

/**
 * 权限申请
 */
public class ConstPermission {

    //存储管理
    public final static String[] FILE_PERMISSION_LIST = new String[]{
            PermissionConstants.STORAGE
    };
}
