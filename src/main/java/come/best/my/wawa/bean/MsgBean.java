package come.best.my.wawa.bean;

/**
 * Item type of the select callbacks in WaWaFaHuoAdapter, WaWaFooterAdapter and
 * WaWaGuanLianAdapter; nothing reads a member of it.
 */
public class MsgBean {
}
