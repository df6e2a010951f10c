package com.solrolor.hopeartsschool.widget.pickerview.adapter;

/**
 * Fixed wheel of four ordinal labels with no data behind it.
 */
public class JiDuNumericWheelAdapter implements WheelAdapter {

    public JiDuNumericWheelAdapter() {

    }


    @Override
    public Object getItem(int index) {
        // Any index outside 0..3 falls back to "其他" instead of throwing.
        if (index >= 0 && index < getItemsCount()) {
            switch (index) {
                case 0:
                    return "第一";
                case 1:
                    return "第二";
                case 2:
                    return "第三";
                case 3:
                    return "第四";
                default:
                    return "其他";
            }

        }
        return "其他";
    }

    @Override
    public int getItemsCount() {
        return 4;
    }

    @Override
    public int indexOf(Object o) {
        // The cast throws on a non-String argument and the switch throws on null. The returned
        // values 0, 1, 2, 3 are the indexes getItem uses, so indexOf(getItem(1)) gives 1.
        switch ((String) o) {
            case "第一":
                return 0;
            case "第二":
                return 1;
            case "第三":
                return 2;
            case "第四":
                return 3;
            default:
                return 0;
        }
    }
}
