// Stands in for XPopup's PopupAnimation: the one kind of animation the app asks for.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
