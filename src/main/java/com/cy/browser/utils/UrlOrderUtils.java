/*
 * Computes orderby sort keys for records that share a parent, and reads the sibling list through
 * BrowserDao.getRecordsByParent on every call. A new key goes between two neighbours as the
 * average of their keys, or past one end of the list. For positive keys the front end gets a key a
 * tenth larger and the back end a halved key, so larger keys are treated as nearer the front. When
 * integer arithmetic leaves no distinct value, a neighbour is re-seeded from its timestamp or a
 * halved key and saved with updateRecordField(…, 2) before the new key is derived. moveUrl tries a
 * single-record update via calcOrderBounds and falls back to reorderRange plus updateRecordOrder
 * when no gap remains.
 */
package com.cy.browser.utils;

import com.cy.browser.BrowserApplication;
import com.cy.browser.database.BrowserDao;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.util.AnalyticsHelper;

import java.util.ArrayList;

public class UrlOrderUtils {
    /**
     * 计算同一父目录下新记录的排序值，目录为空时返回-1
     */
    public static long calculateOrderby(UrlEntity urlEntity, BrowserDao dao) {
        ArrayList<UrlEntity> urlEntities = dao.getRecordsByParent(urlEntity.getParentfileid());
        // 0 also means "no key found": any branch that lands on 0, or on the neighbour's own key,
        // resets to 0 so that the fallback further down runs.
        long orderby = 0;
        if (urlEntities.size() > 0) {

            int breakIndex = -1;
            // The key is taken relative to the first record whose filetype is 0. Records of other
            // types before it are skipped, but they still count as its predecessor at i - 1.
            for (int i = 0; i < urlEntities.size(); i++) {
                UrlEntity entity = urlEntities.get(i);
                if (entity.getFiletype() != 0) {
                    continue;
                }
                breakIndex = i;
                long entityOrderBy = entity.getOrderby();
                // At the front there is no predecessor. A positive key is raised by a tenth (100
                // gives 110), and a zero or negative key is halved (-100 gives -50; 0 stays 0 and
                // is then rejected below).
                if (i == 0) {
                    if (entityOrderBy > 0) {
                        orderby = (long) (entityOrderBy + 0.1 * entityOrderBy);
                    } else {
                        orderby = entityOrderBy / 2;
                    }
                } else {
                    UrlEntity entity2 = urlEntities.get(i - 1);
                    // Midpoint with the preceding record: 200 and 100 give 150. Neighbours 101 and
                    // 100 give 100, which equals this record's key and is rejected.
                    orderby = (entity2.getOrderby() + entityOrderBy) / 2;
                }
                if (orderby == entityOrderBy) {
                    orderby = 0;
                }
                break;
            }
            // 没有文件类型为0的记录时，以最后一条记录为基准
            if (breakIndex == -1 && orderby == 0) {
                long entityOrderBy = urlEntities.get(urlEntities.size() - 1).getOrderby();
                // Past the last record, a positive key is halved (10 gives 5) and any other key
                // grows in magnitude by a tenth (-10 gives -11). A last key of 1 halves to 0 and
                // so also reaches the fallback.
                if (entityOrderBy > 0) {
                    orderby = entityOrderBy / 2;
                } else {
                    orderby = (long) (entityOrderBy + 0.1 * entityOrderBy);
                }
                if (orderby == entityOrderBy) {
                    orderby = 0;
                }
            }
            // 未找到合适排序编号
            if (orderby == 0) {
                // 没有文件类型为0的记录
                if (breakIndex == -1) {
                    long entityOrderBy;
                    // The fallback re-seeds the last record from the record before it, or from 0
                    // when the last record is the only one.
                    if (urlEntities.size() > 1) {
                        entityOrderBy = urlEntities.get(urlEntities.size() - 2).getOrderby();
                    } else {
                        entityOrderBy = 0;
                    }
                    if (entityOrderBy > 0) {
                        // With a second-to-last key of 40, the last record is stored as 20 and the
                        // new key is 10, so the new record still falls after both.
                        entityOrderBy = entityOrderBy / 2;
                        orderby = entityOrderBy / 2;
                    } else {
                        if (entityOrderBy == 0) {
                            // With no usable key, the last record's timestamp becomes its key and
                            // the new key is half of it, e.g. 1000 and 500.
                            entityOrderBy = urlEntities.get(urlEntities.size() - 1).getTimestamp();
                            orderby = entityOrderBy / 2;
                        } else {
                            // Negative case: -40 gives a stored key of -44 and a new key of -48,
                            // because the cast truncates -48.4 toward zero.
                            entityOrderBy = (long) (entityOrderBy + 0.1 * entityOrderBy);
                            orderby = (long) (entityOrderBy + 0.1 * entityOrderBy);
                        }
                    }
                    // A seed is written back only when it is non-zero, so a zero timestamp leaves
                    // the stored record as it was.
                    if (entityOrderBy != 0) {
                        UrlEntity entity2 = urlEntities.get(urlEntities.size() - 1);
                        entity2.setOrderby(entityOrderBy);
                        dao.updateRecordField(entity2, 2);
                    }
                } else if (breakIndex == 0) { // 首位orderby生成错误
                    // The first type-0 record is at index 0 and its key could not be moved
                    // forward. Its timestamp becomes its key and the new key is a tenth above it,
                    // e.g. 1000 and 1100.
                    long entityOrderBy = urlEntities.get(breakIndex).getTimestamp();
                    orderby = (long) (entityOrderBy + 0.1 * entityOrderBy);
                    if (entityOrderBy != 0) {
                        UrlEntity entity1 = urlEntities.get(breakIndex);
                        entity1.setOrderby(entityOrderBy);
                        dao.updateRecordField(entity1, 2);
                    }
                }
            }
            // The result stays 0 when the first type-0 record is past index 0 and its midpoint was
            // rejected, because neither fallback branch handles that case.
            return orderby;
        } else {
            return -1;
        }
    }

    /**
     * Returns {proposed key for the moved record, current key at replaceIndex}. moveUrl reads
     * equal values, or a proposal of 0, as "no room". targetIndex only sets the direction of the
     * move.
     */
    private static long[] calcOrderBounds(ArrayList<UrlEntity> urlEntities, int targetIndex, int replaceIndex) {
        long[] bounds = new long[2];
        long targetOrderBy;
        long beforeOrderBy;
        // Moving toward the end, the record must land after the one at replaceIndex, so the
        // proposal is the midpoint with the following record (100 and 60 give 80). If that
        // midpoint equals the follower's key, the replace key is returned so that the pair
        // compares equal.
        if (replaceIndex > targetIndex) {
            targetOrderBy = urlEntities.get(replaceIndex).getOrderby();
            if (replaceIndex < urlEntities.size() - 1) {
                long nextOrderBy = urlEntities.get(replaceIndex + 1).getOrderby();
                beforeOrderBy = (nextOrderBy + targetOrderBy) / 2;
                if (beforeOrderBy == nextOrderBy) {
                    beforeOrderBy = targetOrderBy;
                }
            } else {
                // Past the last record the same edge rule as calculateOrderby applies: a positive
                // key is halved, and any other key grows by a tenth in magnitude.
                if (targetOrderBy > 0) {
                    beforeOrderBy = (0 + targetOrderBy) / 2;
                } else {
                    beforeOrderBy = (long) (targetOrderBy + 0.1 * targetOrderBy);
                }
            }
        } else {
            // Moving toward the front, the record lands before replaceIndex, so the proposal is
            // the midpoint with the preceding record (300 and 200 give 250). At index 0 a positive
            // key grows by a tenth instead.
            targetOrderBy = urlEntities.get(replaceIndex).getOrderby();
            if (replaceIndex >= 1) {
                beforeOrderBy = (urlEntities.get(replaceIndex - 1).getOrderby() + targetOrderBy) / 2;
            } else {
                if (targetOrderBy > 0) {
                    beforeOrderBy = (long) (targetOrderBy + 0.1 * targetOrderBy);
                } else {
                    beforeOrderBy = targetOrderBy / 2;
                }
            }
        }
        bounds[0] = beforeOrderBy;
        bounds[1] = targetOrderBy;
        return bounds;
    }

    /**
     * Rewrites the keys over a run of the already rearranged list and returns the changed entities
     * for a batch update. moveUrl always passes the smaller index first.
     */
    private static ArrayList<UrlEntity> reorderRange(ArrayList<UrlEntity> urlEntities, int targetIndex, int replaceIndex) {
        ArrayList<UrlEntity> reorderable = new ArrayList<>();
        long replaceOrderBy = 0;
        if (replaceIndex > targetIndex) {
            if (replaceIndex < urlEntities.size() - 1) {
                // The record just after the run bounds the new keys. When the run ends the list,
                // the bound is 0.
                replaceOrderBy = urlEntities.get(replaceIndex + 1).getOrderby();
            }
            for (int i = targetIndex; i <= replaceIndex; i++) {
                long beforeOrderBy;
                // Each key is the midpoint between the key above it and the bound. The previous
                // entity was just rewritten, so the keys halve toward the bound: timestamp 1000 at
                // index 0 with bound 100 gives 550, 325 and 212 for indices 0 to 2. A run starting
                // past index 0 uses the untouched predecessor's key for its first step.
                if (i == 0) {
                    beforeOrderBy = urlEntities.get(0).getTimestamp();
                } else {
                    beforeOrderBy = urlEntities.get(i - 1).getOrderby();
                }
                UrlEntity entity = urlEntities.get(i);
                entity.setOrderby((beforeOrderBy + replaceOrderBy) / 2);
                reorderable.add(entity);
            }
        } else {
            if (targetIndex < urlEntities.size() - 1) {
                replaceOrderBy = urlEntities.get(targetIndex + 1).getOrderby();
            }
            for (int i = replaceIndex - 1; i <= targetIndex; i++) {
                if (i == -1) {
                    UrlEntity entity = urlEntities.get(0);
                    entity.setOrderby(entity.getTimestamp());
                    reorderable.add(entity);
                    continue;
                }
                long targetOrder = urlEntities.get(i - 1).getOrderby();
                UrlEntity urlEntity = urlEntities.get(i);
                urlEntity.setOrderby((targetOrder + replaceOrderBy) / 2);
                reorderable.add(urlEntity);
            }

            // After the recomputation, the keys of the second and the last collected entities are
            // swapped, both in the list and in the returned run.
            long targetOrderBy = reorderable.get(1).getOrderby();
            long replaceOrder = reorderable.get(reorderable.size() - 1).getOrderby();

            urlEntities.get(targetIndex).setOrderby(replaceOrder);
            urlEntities.get(replaceIndex).setOrderby(targetOrderBy);

            reorderable.get(1).setOrderby(replaceOrder);
            reorderable.get(reorderable.size() - 1).setOrderby(targetOrderBy);
        }
        return reorderable;
    }

    /**
     * Moves the record at oldPosition among the children of fileId to newPosition. It persists
     * either one key or a recomputed run. Any exception, such as from a position outside the list,
     * is only reported to analytics.
     */
    public static void moveUrl(int oldPosition, int newPosition, BrowserDao browserDao, long fileId) {
        try {
            ArrayList<UrlEntity> urlEntities = browserDao.getRecordsByParent(fileId);
            UrlEntity entity = urlEntities.get(oldPosition);
            long[] orderbys = calcOrderBounds(urlEntities, oldPosition, newPosition);
            long beforeOrderBy = orderbys[0];
            long targetOrderby = orderbys[1];
            // There is no room when the proposal equals the neighbour's key or has collapsed to 0,
            // e.g. a last key of 1 halves to 0.
            if (beforeOrderBy == targetOrderby || beforeOrderBy == 0) {
                ArrayList<UrlEntity> reorderable;
                // 先在列表中移动记录，再按新顺序重新计算排序值
                urlEntities.remove(oldPosition);
                urlEntities.add(newPosition, entity);
                if (newPosition > oldPosition) {
                    reorderable = reorderRange(urlEntities, oldPosition, newPosition);
                } else {
                    reorderable = reorderRange(urlEntities, newPosition, oldPosition);
                }
                if (reorderable.size() > 0) {
                    // 批量更新重新计算过的记录
                    browserDao.updateRecordOrder(reorderable);
                }
            } else {
                // 只需更新被移动的记录
                entity.setOrderby(beforeOrderBy);
                browserDao.updateRecordField(entity, 2);
            }
        } catch (Exception e) {
            AnalyticsHelper.reportException(BrowserApplication.appContext, e);
        }
    }

    /**
     * @param anchorPosition 1或3以第一条记录为基准，其他值以最后一条记录为基准
     */
    public static long calcEdgeOrder(BrowserDao browserDao, int anchorPosition, long fileId) {
        ArrayList<UrlEntity> urlEntities = browserDao.getRecordsByParent(fileId);
        if ((anchorPosition == 1 || anchorPosition == 2) && urlEntities.size() <= 1) {
            return -1;
        }
        if (urlEntities.size() > 0) {
            UrlEntity entity = null;
            if (anchorPosition == 1 || anchorPosition == 3) {
                entity = urlEntities.get(0);
            } else {
                entity = urlEntities.get(urlEntities.size() - 1);
            }
            long targetOrderBy = entity.getOrderby();
            long beforeOrderby;
            if (anchorPosition == 1 || anchorPosition == 3) {
                // These are the same edge rules as calculateOrderby: a first key of 100 gives 110
                // and a last key of 10 gives 5. A result equal to the key, such as 0 at either
                // end, becomes 0 and triggers re-seeding.
                if (targetOrderBy > 0) {
                    beforeOrderby = (long) (targetOrderBy + 0.1 * targetOrderBy);
                } else {
                    beforeOrderby = targetOrderBy / 2;
                }
            } else {
                if (targetOrderBy > 0) {
                    beforeOrderby = (targetOrderBy) / 2;
                } else {
                    beforeOrderby = (long) (targetOrderBy + 0.1 * targetOrderBy);
                }
            }
            if (beforeOrderby == targetOrderBy) {
                beforeOrderby = 0;
            }
            if (beforeOrderby == 0) {
                // 未找到合适排序编号
                // 首位编号生成失误
                if (anchorPosition == 1 || anchorPosition == 3) {
                    // The first record's own timestamp becomes its key and is saved. The returned
                    // key sits a tenth above it.
                    long entityOrderBy = entity.getTimestamp();
                    beforeOrderby = (long) (entityOrderBy + 0.1 * entityOrderBy);
                    entity.setOrderby(entityOrderBy);
                    browserDao.updateRecordField(entity, 2);
                } else {
                    // Re-seeding of the last record mirrors the fallback in calculateOrderby: 40
                    // before it gives a stored 20 and a result of 10, and 0 before it uses the
                    // timestamp.
                    long entityOrderBy;
                    if (urlEntities.size() > 1) {
                        entityOrderBy = urlEntities.get(urlEntities.size() - 2).getOrderby();
                    } else {
                        entityOrderBy = 0;
                    }
                    if (entityOrderBy > 0) {
                        entityOrderBy = entityOrderBy / 2;
                        beforeOrderby = entityOrderBy / 2;
                    } else {
                        if (entityOrderBy == 0) {
                            entityOrderBy = urlEntities.get(urlEntities.size() - 1).getTimestamp();
                            beforeOrderby = entityOrderBy / 2;
                        } else {
                            entityOrderBy = (long) (entityOrderBy + 0.1 * entityOrderBy);
                            beforeOrderby = (long) (entityOrderBy + 0.1 * entityOrderBy);
                        }
                    }
                    if (entityOrderBy != 0) {
                        UrlEntity entity2 = urlEntities.get(urlEntities.size() - 1);
                        entity2.setOrderby(entityOrderBy);
                        browserDao.updateRecordField(entity2, 2);
                    }
                }
            }
            return beforeOrderby;
        } else {
            return -1;
        }
    }
}
