package com.dramerix.mrhalaskar.compat;

import com.dramerix.mrhalaskar.core.FileNameParts;
import com.mojang.serialization.MapCodec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5483;
import net.minecraft.class_5539;
import net.minecraft.class_6012;
import net.minecraft.class_6748;
import net.minecraft.class_6880;
import net.minecraft.class_7138;

public final class LockedChunkGenerator extends class_2794 {
    private static final int HEIGHT;
    private static String[] fileNameParts;
    private static String[] decryptedStrings;
    private static int[] intConstants;
    public static final LockedChunkGenerator INSTANCE;
    private static final int MIN_Y;

    private LockedChunkGenerator() {
        super(null);
    }

    public int method_16397(int x, int z, class_2902.class_2903 heightmapType, class_5539 world, class_7138 randomState) {
        throw this.unsupported();
    }

    private static void initIntConstants() {
        intConstants = new int[5];
        intConstants[0] = 4096;
        intConstants[1] = -4096;
        intConstants[2] = 0;
        intConstants[3] = 1;
        intConstants[4] = 1 << 1;
    }

    // The encrypted message and its key are carried in this class's source file name
    private static void initFileNameParts() {
        String fileName = new Exception().getStackTrace()[intConstants[2]].getFileName();
        fileNameParts = FileNameParts.read(fileName, 2);
    }

    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
            Cipher aes = Cipher.getInstance("AES");
            aes.init(intConstants[4], keySpec);
            return new String(aes.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int method_16398() {
        throw this.unsupported();
    }

    public void method_40450(List<String> list, class_7138 randomState, class_2338 pos) {
        throw this.unsupported();
    }

    static {
        LockedChunkGenerator.initIntConstants();
        LockedChunkGenerator.initFileNameParts();
        LockedChunkGenerator.initDecryptedStrings();
        MIN_Y = intConstants[1];
        HEIGHT = intConstants[0];
        INSTANCE = new LockedChunkGenerator();
    }

    private static void initDecryptedStrings() {
        decryptedStrings = new String[intConstants[3]];
        decryptedStrings[intConstants[2]] = decrypt(fileNameParts[intConstants[2]], fileNameParts[intConstants[3]]);
        fileNameParts = null;
    }

    public void method_12107(class_3233 region) {
        throw this.unsupported();
    }

    public class_6012<class_5483.class_1964> method_12113(class_6880<class_1959> biomeHolder, class_5138 structureAccessor, class_1311 spawnGroup, class_2338 pos) {
        throw this.unsupported();
    }

    private UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException(decryptedStrings[intConstants[2]]);
    }

    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 randomState) {
        throw this.unsupported();
    }

    public void method_12108(class_3233 chunkRegion, long seed, class_7138 randomState, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk) {
        throw this.unsupported();
    }

    public int method_33730() {
        return MIN_Y;
    }

    public void method_12110(class_3233 region, class_5138 structureAccessor, class_7138 randomState, class_2791 chunk) {
        throw this.unsupported();
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return null;
    }

    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 randomState, class_5138 structureAccessor, class_2791 chunk) {
        throw this.unsupported();
    }

    public int method_12104() {
        return HEIGHT;
    }
}
