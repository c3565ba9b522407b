/*
 * Plain holder with public fields, pairing one productID with one positionId.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * Maps a product's ad id to the position id that serves it.
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
