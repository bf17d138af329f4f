package com.lorrivel.utilityaddon.mixin;

import com.lorrivel.utilityaddon.compat.PacketPlatform263;

import net.minecraft.client.multiplayer.ClientCommonPacketListenerImpl;
import net.minecraft.network.protocol.Packet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Packet Tools' send hook: cancels what {@link PacketPlatform263#intercept} drops or queues. */
@Mixin(ClientCommonPacketListenerImpl.class)
public abstract class ClientCommonPacketListenerImplMixin {
    @Inject(method = "send(Lnet/minecraft/network/protocol/Packet;)V", at = @At("HEAD"), cancellable = true)
    private void utilityaddon$send(Packet<?> packet, CallbackInfo ci) {
        if (PacketPlatform263.intercept(packet)) ci.cancel();
    }
}
