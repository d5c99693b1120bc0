/*
 * Cuts one page out of a list that is already fully loaded and wraps it in a PageResult with
 * total, page count, page number and page size.
 */
package com.garretro.doctor.utils;

import com.tormeria.framework.page.PageResult;

import java.util.List;

/**
 * 分页工具类
 **/
public class PagingUtils {

    /**
     * 分页工具
     * @param page 页数
     * @param allData 所有集合
     * @param currentSize  分页大小一次查询条数
     * @param <T>
     * @return
     */
    public static <T> PageResult<T> paging(final Integer page, final List<T> allData,final Integer currentSize) {
        // Any exception is swallowed and gives null. Examples are a null list or size, a size of 0
        // (division by zero) and a negative page (subList bounds).
        try {
            Integer pg = page;
            if (allData.size()==0) {
                return null;
            }
            //总共条数
            long total;
            //页数
            int pages;
            //从第几条开始获取
            int startIndex;
            //到第几条结束
            int finalRecord;
            // A null or 0 page means the first page.
            if(pg==null||pg==0){
                pg = 1;
            }
            total = allData.size();
            //算最大页
            if (total < currentSize) {
                pages = 1;
            } else {
                if (total % currentSize == 0) {
                    pages = (int) (total / currentSize);
                } else {
                    pages = (int) (total / currentSize + 1);
                }
            }
            if (pg == 1) {
                startIndex = 0;
            } else {
                startIndex = (pg - 1) * currentSize;
            }
            List<T> datas = null;
            //总条数小于分页大小
            if (currentSize >= total) {
                finalRecord = (int) total;
            } else {
                //分页大小
                if(pg ==pages){
                    finalRecord = (int) total;
                }else {
                    finalRecord = startIndex + currentSize;
                }
            }
            // Pages past the end return null: with 20 items at size 10, page 3 starts at 20 and
            // would end at 30.
            if ( startIndex > total ||finalRecord > total) {
                return null;
            }
            if (currentSize >= total) {
                datas= allData;
            } else {
                // subList is a view over allData, so the page shares its elements with the
                // original list.
                datas = allData.subList(startIndex, finalRecord);
            }
            PageResult<T> pageResult = new PageResult<>();
            pageResult.setTotal((int) total);
            pageResult.setTotalPages(pages);
            pageResult.setContent(datas);
            pageResult.setPageNum(pg);
            pageResult.setPageSize(currentSize);
            return pageResult;
        } catch (Exception e) {
        }
        return null;

    }
}
