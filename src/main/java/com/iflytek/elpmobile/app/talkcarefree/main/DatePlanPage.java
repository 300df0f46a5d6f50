/*
 * Shows a swipeable row of dates in a GalleryViewPager, one entry per leading unlocked plan day.
 * onCreate finds the pager and the date label, then setupPagerWithPlan builds the list from the
 * global plan items. It attaches an ItemPagerAdapter with DateItemListener, jumps to the first
 * unlocked day and installs PageChangeListener. handleEvent moves to a page on event 2001 and
 * rebuilds the adapter without moving on event 2002.
 */
package com.iflytek.elpmobile.app.talkcarefree.main;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.iflytek.elpmobile.app.plan.PlanDay;
import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.DateInfo;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.ItemPagerAdapter;

public class DatePlanPage extends BasePage
{
    private GalleryViewPager pager = null;
    private List dateList = null;
    private ItemPagerAdapter pagerAdapter = null;
    TextView dateLabel = null;
    final Handler handler = new DatePlanHandler(this);

    public DatePlanPage(BaseShellHolder shellHolder)
    {
        super(shellHolder);
    }

    /**
     * Finishes the activity when no date list has been built; PageChangeListener calls this on
     * every page selection.
     */
    void checkPage(final int pageIndex)
    {
        if (dateList == null)
        {
            getActivity().finish();
        }
        else if (pageIndex >= 0 && pageIndex <= (dateList.size() - 1))
        {
        }
    }

    private void setupPager()
    {
        dateList = buildDateList();
        if (dateList == null)
        {
            getActivity().finish();
        }
        else
        {
            pagerAdapter = new ItemPagerAdapter(getActivity(), dateList);
            pagerAdapter.setItemViewListener(new DateItemListener(this));
            pager.setAdapter(pagerAdapter);
        }
    }

    private void setupPagerWithPlan()
    {
        dateList = buildDateList();
        if (dateList == null)
        {
            getActivity().finish();
        }
        else
        {
            // The index is computed before the adapter is set, but setCurrentItem must follow
            // setAdapter so the pager has items to move to.
            int currentIndex = findCurrentPlanIndex();
            pagerAdapter = new ItemPagerAdapter(getActivity(), dateList);
            pagerAdapter.setItemViewListener(new DateItemListener(this));
            pager.setAdapter(pagerAdapter);

            pager.setCurrentItem(currentIndex);
            pager.setOnPageChangeListener(new PageChangeListener(this));

            checkPage(currentIndex);
        }
    }

    /**
     * Scans the first 30 plan items and returns the index of the first unlocked one, or 0 when
     * there are no plan items or none are unlocked. For example, if items 0 and 1 are locked and
     * item 2 is unlocked, it returns 2. It needs at least 30 items.
     */
    private int findCurrentPlanIndex()
    {
        int index = 0;
        PlanDay[] planItems = GlobalVariables.getBandPlanItems();
        if (planItems != null)
        {
            for (int i = 0; i < 30; i++)
            {
                if (planItems[i].isUnlocked())
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Walks forward from a fixed start date and adds one date per unlocked item, starting at item
     * 0, stopping at the first locked item. For example, if items 0 to 2 are unlocked and item 3
     * is locked, the list holds the start day and the next two days. If there are no plan items,
     * the list comes back empty rather than null.
     */
    private List buildDateList()
    {
        List list = new LinkedList();
        PlanDay[] planItems = GlobalVariables.getBandPlanItems();
        if (planItems != null)
        {
            Calendar cal = Calendar.getInstance();
            cal.set(2013, Calendar.MAY, 1);
            for (int i = 0; i < 30; i++)
            {
                // Calendar months count from 0, hence the +1; for example, month index 4 formats
                // as "05", with the day also padded to two digits.
                String dateString = String.format(Locale.CHINA, "%d-%02d-%02d", cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
                if (planItems[i].isUnlocked())
                {
                    DateInfo dateInfo = new DateInfo();
                    dateInfo.setText(dateString);
                    list.add(dateInfo);
                    // The calendar moves ahead only after a date is added, so consecutive entries
                    // are one day apart.
                    cal.add(Calendar.DATE, 1);
                }
                else
                    break;
            }
        }
        return list;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        pager = (GalleryViewPager) findView(R.id.date_gallery);
        dateLabel = (TextView) findView(R.id.date_label);

        setupPagerWithPlan();
    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * Event 2001 expects an Integer page index and ignores negative values. Event 2002 rebuilds
     * the adapter. The method returns false for every event.
     */
    public boolean handleEvent(Context context, int eventId, Object eventParam)
    {
        switch (eventId)
        {
        case 2001:
        {
            int page = (Integer) eventParam;
            if (page >= 0)
                pager.setCurrentItem(page);
        }
            break;
        case 2002:
            setupPager();
            break;
        }
        return false;
    }
}
