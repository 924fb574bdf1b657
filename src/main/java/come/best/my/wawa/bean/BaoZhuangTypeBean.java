package come.best.my.wawa.bean;

/**
 * Empty Gson model with no fields, so any JSON maps onto it with nothing read.
 */
public class BaoZhuangTypeBean {
}
