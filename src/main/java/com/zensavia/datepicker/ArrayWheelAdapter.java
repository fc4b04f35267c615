/*
 * Serves a fixed array as the items of a wheel, returning each element's text by index and the
 * item count from the array length.
 */
package com.zensavia.datepicker;

import android.content.Context;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter implements WheelAdapter {

    /**
     * The two-argument constructor never assigns length, so getMaximumLength then returns 0, not
     * this value. Only the three-argument constructor sets it.
     */
    public static final int DEFAULT_LENGTH = -1;

    // items
    private T items[];
    // length
    private int length;

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     * @param length the max items length
     */
    public ArrayWheelAdapter(Context context, T items[], int length) {
        super(context);
        
        this.items = items;
        this.length = length;
    }
    
    /**
     * Contructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);
        
        this.items = items;
    }
    
    /**
     * {@inheritDoc}
     */ 
    @Override
    public CharSequence getItemText(int index) {
        // An index outside 0..length-1 gives null instead of throwing. CharSequence items are
        // returned as they are, which keeps any styling. Other types go through toString().
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemsCount() {
        // Always the full array length, so an empty array gives 0.
        return items.length;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getItem(int index) {
        // Unlike getItemText, this always converts through toString(), even for CharSequence
        // items, and returns null for out-of-range indexes.
        if (index >= 0 && index < items.length)
            return items[index].toString();
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public int getMaximumLength() {
        return length;
    }
    
}
