package com.zalbelia.homedoapp.interfaces.member;

/**
 * 红点位置与数量的委托
 */
public interface RedLocationListener {
    /***
     *  得到红点的位置与数量
     * @param loc 红点的位置
     * @param num 红点的数量
     */
    void getRedLoaction(int loc, int num);
}
