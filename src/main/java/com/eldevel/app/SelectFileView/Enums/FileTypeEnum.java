package com.eldevel.app.SelectFileView.Enums;

/**
 * What the picker lists and lets the user select; the name is passed between activities as text.
 */
public enum FileTypeEnum {
    DIR
}
