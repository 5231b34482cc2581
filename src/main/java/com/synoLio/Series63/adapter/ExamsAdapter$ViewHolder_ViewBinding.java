/*
 * Wires the four text views of an exam row into an ExamsAdapter.ViewHolder and clears them again
 * on unbind. The constructor finds each view in the row by id and stores it in the matching holder
 * field. unbind drops the target reference before nulling the fields, so a second unbind call
 * throws IllegalStateException.
 */
package com.synoLio.Series63.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoLio.Series63.R;

public class ExamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamsAdapter.ViewHolder target;

  public ExamsAdapter$ViewHolder_ViewBinding(ExamsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup requires the id to exist in the source view as a TextView, and the quoted field
    // name describes a failed lookup.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.row_exams_name, "field 'nameTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.row_exams_description, "field 'descriptionTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.row_exams_price, "field 'priceTextView'", TextView.class);
    target.resetTextView = Utils.findRequiredViewAsType(source, R.id.row_exams_reset, "field 'resetTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.descriptionTextView = null;
    target.priceTextView = null;
    target.resetTextView = null;
  }
}
