package com.quaderel.app.ui.widget.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.rengwuxian.materialedittext.MaterialEditText

/**
 * An edit text that reports the back key pressed while its keyboard is open (which closes the
 * keyboard rather than the screen).
 */
class EditTextOnBackEvent(context: Context, attrs: AttributeSet?) : MaterialEditText(context, attrs) {

    private var onBackListener: EditTextOnBackListener? = null

    fun setOnEditTextImeBackListener(listener: EditTextOnBackListener) {
        onBackListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onBackListener?.onEditTextBackEvent()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
