// Stand-in for readmoretextview's ReadMoreTextView: a text longer than TRIM_LENGTH characters is
// shown cut, with a "Read more" link that shows it whole (and a "Read less" link back).
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ReadMoreTextView extends TextView {
  private static final int TRIM_LENGTH = 240;

  // Not initialised in field declarations: TextView's constructor already calls setText.
  private CharSequence fullText;
  private BufferType bufferType;
  private boolean expanded;

  public ReadMoreTextView(Context context) {
    this(context, null);
  }

  public ReadMoreTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setMovementMethod(LinkMovementMethod.getInstance());
  }

  /** A new text is shown trimmed. */
  @Override
  public void setText(CharSequence text, BufferType type) {
    fullText = text;
    bufferType = type;
    expanded = false;
    show();
  }

  private void show() {
    if (fullText == null || fullText.length() <= TRIM_LENGTH) {
      super.setText(fullText, bufferType);
      return;
    }
    SpannableStringBuilder shown = new SpannableStringBuilder(
        expanded ? fullText : fullText.subSequence(0, TRIM_LENGTH));
    shown.append(expanded ? " " : "... ");
    shown.append(expanded ? "Read less" : "Read more", new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        expanded = !expanded;
        show();
      }
    }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    super.setText(shown, BufferType.SPANNABLE);
  }
}
