/*
 * Defines three-letter host transaction type codes as string constants in an interface.
 */
package com.welnozo.hashAllSys.util;

/**
 * Interface fields are implicitly public, static and final, so a class that implements this
 * interface can refer to the codes without qualification.
 */
public interface SCBHostTransactionTypes {
    public static final String SCB_BNET = "BNT";
    public static final String SCB_MDC = "MCL";
    public static final String SCB_DCR = "DCP";
    public static final String SCB_PAYROLL = "PAY";
    public static final String SCB_CHQISSUE_CORP = "CCP";
    public static final String SCB_CHQISSUE_MANAGER = "MCP";
    public static final String SCB_CHQISSUE_DEMANDDRAFT = "DDP";
    public static final String SCB_PAYROLL_TYPE2 = "PA2";
    public static final String SCB_PAYROLL_TYPE3 = "PA3";
    public static final String SCB_PAYROLL_MCL = "PA4";
    public static final String SCB_PAYROLL_MCL_TYPE2 = "PA5";
    public static final String SCB_PAYROLL_MCL_TYPE3 = "PA6";
    public static final String SCB_DDR = "DDR";
}
