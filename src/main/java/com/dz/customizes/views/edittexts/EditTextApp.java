package com.dz.customizes.views.edittexts;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dz.libraries.views.edittexts.ExtEditText;
import com.dz.libraries.views.textviews.ExtTextView;
import com.dz.ui.R;

/**
 * A labelled text field. A field that is not editable (etaEditable="false") takes no typing, so a
 * tap on it reaches the click listener set on the field, as the pickers need.
 */
public class EditTextApp extends LinearLayout {
  private final ExtEditText edtContent;

  public EditTextApp(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditTextApp);
    ExtTextView tvLabel = new ExtTextView(context);
    tvLabel.setText(array.getString(R.styleable.EditTextApp_etaLabel));
    edtContent = new ExtEditText(context);
    edtContent.setInputType(array.getInt(R.styleable.EditTextApp_android_inputType, InputType.TYPE_CLASS_TEXT));
    if (!array.getBoolean(R.styleable.EditTextApp_etaEditable, true)) {
      edtContent.setFocusable(false);
      edtContent.setCursorVisible(false);
    }
    array.recycle();
    addView(tvLabel);
    addView(edtContent);
  }

  public String getContent() {
    return String.valueOf(edtContent.getText());
  }

  public void setContent(String content) {
    edtContent.setText(content);
  }

  /**
   * Marks the field with the "must not be empty" error when it holds only blanks.
   */
  public boolean isEmpty(Context context) {
    if (!getContent().trim().isEmpty()) return false;
    setError(context.getString(R.string.error_field_must_not_be_empty));
    return true;
  }

  public void requestFocusEdit() {
    edtContent.requestFocus();
  }

  public CharSequence getError() {
    return edtContent.getError();
  }

  public void setError(CharSequence error) {
    edtContent.setError(error);
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    super.setOnClickListener(listener);
    edtContent.setOnClickListener(listener == null ? null : view -> listener.onClick(this));
  }
}
