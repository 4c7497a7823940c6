/*
 * Turns a Schedules value into three display strings: opening and closing time, opening and
 * closing label, and notes. Each null part becomes an empty string, so the text views never
 * receive null. setSchedule sets bit 0x1 and invalidateAll sets 0x2, each under the object's lock,
 * and each requests a rebind. executeBindings copies and clears the bits, reads the five fields,
 * and records each null check as a branch bit. It then builds the strings and writes them to the
 * text views. The constructor ends with invalidateAll, so the first pass always runs.
 */
package com.galmeno.thefamilynexus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.data.Schedules;

public class ItemLayoutScheduleBindingImpl extends ItemLayoutScheduleBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // guideline2, view4 and view3 have no binding expressions and are placed by view id into
        // slots 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.view3, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemLayoutScheduleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, three text views in slots 1 to 3, and the guideline and two plain
        // views in slots 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLayoutScheduleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // view3 is read from slot 6 and view4 from slot 5, matching the id table above.
        super(bindingComponent, root, 0
            , (android.support.constraint.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // The root ConstraintLayout from slot 0 is kept only in this private field, since the
        // abstract class declares no field for it.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView22.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced by 0x2, which passes every 0x3 test below and
                // forces all three strings to be rebuilt.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted, and it is routed to setSchedule; a value that is not a
        // Schedules fails the cast with ClassCastException. Other ids return false.
        if (34 == variableId) {
            setSchedule((Schedules) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSchedule(@Nullable Schedules Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            // Bit 0x1 marks the schedule as changed. Property 34 is announced before the rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setSchedule arriving during this pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String scheduleClosingTime = null;
        String scheduleClosingLabel = null;
        String scheduleOpeningLabelAndClosingLabel = null;
        boolean scheduleClosingLabelJavaLangStringNull = false;
        java.lang.String scheduleOpeningTimeAndScheduleClosingTime = null;
        String scheduleNotes = null;
        String scheduleClosingLabelJavaLangStringNullScheduleClosingLabelAndSchedu = null;
        String scheduleClosingLabelWithDash = null;
        boolean scheduleClosingTimeJavaLangStringNull = false;
        boolean scheduleNotesJavaLangStringNull = false;
        String scheduleNotesJavaLangStringNullScheduleNotes = null;
        boolean scheduleOpeningTimeJavaLangStringNull = false;
        String scheduleOpeningTimeJavaLangStringNullScheduleOpeningTime = null;
        boolean scheduleOpeningLabelJavaLangStringNull = false;
        String scheduleOpeningLabelJavaLangStringNullScheduleOpeningLabel = null;
        java.lang.String scheduleClosingTimeJavaLangStringNullScheduleClosingTimeAndSchedu = null;
        String scheduleClosingTimeWithDash = null;
        String scheduleOpeningTime = null;
        Schedules schedule = mSchedule;
        String scheduleOpeningLabel = null;

        // With a null schedule, all five fields stay null, every null check is false, and all
        // three views end up showing "".
        if ((dirtyFlags & 0x3L) != 0) {


                if (schedule != null) {
                    // read schedule.closingTime
                    scheduleClosingTime = schedule.getClosingTime();
                    // read schedule.closingLabel
                    scheduleClosingLabel = schedule.getClosingLabel();
                    // read schedule.openingTime
                    scheduleOpeningTime = schedule.getOpeningTime();
                    // read schedule.openingLabel
                    scheduleOpeningLabel = schedule.getOpeningLabel();
                    // read schedule.notes
                    scheduleNotes = schedule.getNotes();
                }


                // read (schedule.closingTime) != null
                scheduleClosingTimeJavaLangStringNull = (scheduleClosingTime) != (null);
                // read (schedule.closingLabel) != null
                scheduleClosingLabelJavaLangStringNull = (scheduleClosingLabel) != (null);
                // read (schedule.openingTime) != null
                scheduleOpeningTimeJavaLangStringNull = (scheduleOpeningTime) != (null);
                // read (schedule.openingLabel) != null
                scheduleOpeningLabelJavaLangStringNull = (scheduleOpeningLabel) != (null);
                // read (schedule.notes) != null
                scheduleNotesJavaLangStringNull = (scheduleNotes) != (null);
            // For each field, one of two branch bits records whether it was non-null: 0x20 or 0x10
            // for closingTime, 0x80 or 0x40 for closingLabel, 0x800 or 0x400 for openingTime,
            // 0x200 or 0x100 for openingLabel, and 0x8 or 0x4 for notes.
            if((dirtyFlags & 0x3L) != 0) {
                if(scheduleClosingTimeJavaLangStringNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(scheduleClosingLabelJavaLangStringNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(scheduleOpeningTimeJavaLangStringNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(scheduleOpeningLabelJavaLangStringNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(scheduleNotesJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Null parts become "". For example, notes null yields "" for textView25, and openingTime
        // "09:00" stays "09:00".
        if ((dirtyFlags & 0x3L) != 0) {
            // read (schedule.notes) != null ? schedule.notes : ""
            scheduleNotesJavaLangStringNullScheduleNotes = scheduleNotesJavaLangStringNull ? scheduleNotes : "";
            // read (schedule.openingTime) != null ? schedule.openingTime : ""
            scheduleOpeningTimeJavaLangStringNullScheduleOpeningTime = scheduleOpeningTimeJavaLangStringNull ? scheduleOpeningTime : "";
            // read (schedule.openingLabel) != null ? schedule.openingLabel : ""
            scheduleOpeningLabelJavaLangStringNullScheduleOpeningLabel = scheduleOpeningLabelJavaLangStringNull ? scheduleOpeningLabel : "";
        }
        // Bit 0x20 is set only when closingTime was non-null, so the dash string is built only
        // then; closingTime "17:00" gives " - 17:00".
        if ((dirtyFlags & 0x20L) != 0) {
            // read (" - " + schedule.closingTime)
            scheduleClosingTimeWithDash = (" - " + scheduleClosingTime);
        }
        // Bit 0x80 means closingLabel was non-null; closingLabel "Close" gives " - Close".
        if ((dirtyFlags & 0x80L) != 0) {
            // read (" - " + schedule.closingLabel)
            scheduleClosingLabelWithDash = (" - " + scheduleClosingLabel);
        }

        // Joins the opening part with the optional dash part. Opening "09:00" and closing "17:00"
        // give "09:00 - 17:00". A null closing time gives "09:00". A null opening time with
        // closing "17:00" gives " - 17:00", and both null give "". Labels combine the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (schedule.closingLabel) != null ? (" - " + schedule.closingLabel) : ""
            scheduleClosingLabelJavaLangStringNullScheduleClosingLabelAndSchedu = scheduleClosingLabelJavaLangStringNull ? scheduleClosingLabelWithDash : "";
            // read (schedule.closingTime) != null ? (" - " + schedule.closingTime) : ""
            scheduleClosingTimeJavaLangStringNullScheduleClosingTimeAndSchedu = scheduleClosingTimeJavaLangStringNull ? scheduleClosingTimeWithDash : "";
            // read (scheduleOpeningTime) + ((schedule.closingTime) != null ? (" - " + schedule.closingTime) : "")
            scheduleOpeningTimeAndScheduleClosingTime = (scheduleOpeningTimeJavaLangStringNullScheduleOpeningTime) + (scheduleClosingTimeJavaLangStringNullScheduleClosingTimeAndSchedu);
            // read (scheduleOpeningLabel) + ((schedule.closingLabel) != null ? (" - " + schedule.closingLabel) : "")
            scheduleOpeningLabelAndClosingLabel = (scheduleOpeningLabelJavaLangStringNullScheduleOpeningLabel) + (scheduleClosingLabelJavaLangStringNullScheduleClosingLabelAndSchedu);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // textView22 gets the time range, textView24 the label range and textView25 the notes.
            // None of the three receives null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView22, scheduleOpeningTimeAndScheduleClosingTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView24, scheduleOpeningLabelAndClosingLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, scheduleNotesJavaLangStringNullScheduleNotes);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
