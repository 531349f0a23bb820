/*
 * Carries a toggle flag and, when built from a UUID, that UUID's upper 64 bits. The handler
 * answers on the main thread by broadcasting a new HollowRenderableMessage through
 * PacketDispatcher.sendToAll.
 */
package talvetec.bleachreborn.network.messages;

import io.netty.buffer.ByteBuf;

import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import talvetec.bleachreborn.network.PacketDispatcher;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class RetreiveHollowMessage {
	public boolean toggle; public long uuid;
	public RetreiveHollowMessage(){}

	public RetreiveHollowMessage(boolean toggle, @Nonnull UUID uuid){
		this.toggle = toggle;
		// Only the most significant 64 bits are kept, so two UUIDs that share their upper half
		// give the same value.
		this.uuid = uuid.getMostSignificantBits();
	}
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(this.toggle);
		buf.writeLong(this.uuid);
	}
	/**
	 * This constructor leaves uuid at 0, and toBytes still writes that 0.
	 */
	public RetreiveHollowMessage(boolean toggle){
		this.toggle = toggle;
	}
	public RetreiveHollowMessage(FriendlyByteBuf buf){
		this.toggle = buf.readBoolean();
	}
	public void toBytes(FriendlyByteBuf buf) {
		buf.writeBoolean(this.toggle);
		buf.writeLong(this.uuid);
	}
	public boolean handle(Supplier<NetworkEvent.Context> ctx){
		NetworkEvent.Context context = ctx.get();
		// The broadcast is queued with enqueueWork so that it runs on the main thread.
		context.enqueueWork(() -> PacketDispatcher.sendToAll(new HollowRenderableMessage()));
		return true;
	}
}
