package come.best.my.wawa.bean;

/**
 * Gson model of the after-sale (return / refund) answer. TuiHuo and TuiKuan read nothing from
 * it, so it has no members.
 */
public class TuiKuanBean {
}
